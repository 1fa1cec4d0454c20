/*
 * Coroutine exception handler whose reaction depends on which constructor built it: kind 0 holds
 * an Identity, 1 an AppService, 2 a UiPoster and 3 a Notifier. handleException logs the failure
 * against that target. For an Identity it also discards the server on non-IO errors and sends an
 * ErrorEvent. The other targets receive Status.INSTANCE through their posting helper or callback.
 */
package app.net.retry;

import com.pelvalix.mirroring.cast.tv.chromecast.service.AppService;

import display.UiPoster;

import java.io.IOException;
import java.net.BindException;

import kotlin.coroutines.CoroutineContext;

import logging.Logger;
import logformat.LogFormatter;
import notification.Notifier;
import status.ErrorStatus;
import status.Status;
import status.StatusCodes;

public final class ServerExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    /**
     * Chooses the branch in handleException and tells how target must be cast. Each constructor
     * fixes it.
     */
    public final int kind;
    /**
     * Its runtime type always matches kind, so the casts in handleException agree with the
     * constructor that set them.
     */
    public final Object target;

    public ServerExceptionHandler(UiPoster uiPoster) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context look this
        // element up as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.target = uiPoster;
    }

    public ServerExceptionHandler(Notifier notifier) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = 3;
        this.target = notifier;
    }

    public ServerExceptionHandler(AppService appService) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = appService;
    }

    public ServerExceptionHandler(Identity identity) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = identity;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Stays null when no server is set, so the log line reads "ktorServer: null".
        Integer num = null;
        switch (this.kind) {
            case 0:
                Identity identity = (Identity) this.target;
                StringBuilder sb = new StringBuilder();
                sb.append("ktorServer: ");
                Y8.m_2 server = ((Identity) this.target).server;
                if (server != null) {
                    num = Integer.valueOf(server.hashCode());
                }
                sb.append(num);
                Logger.log(LogFormatter.format(identity, "onCoroutineException", sb.toString()));
                Logger.error(LogFormatter.format((Identity) this.target, "onCoroutineException", exception.toString()), exception);
                // IOExceptions are only logged; the server field is left untouched.
                if (!(exception instanceof IOException)) {
                    Y8.m_2 server2 = ((Identity) this.target).server;
                    if (server2 != null) {
                        // Calls d() on the current server, if there is one, before the field is
                        // cleared.
                        server2.d();
                    }
                    ((Identity) this.target).server = null;
                    if (exception instanceof BindException) {
                        ((Identity) this.target).send(new ErrorEvent(ErrorStatus.INSTANCE));
                        return;
                    } else {
                        ((Identity) this.target).send(new ErrorEvent(StatusCodes.INSTANCE));
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // The log message is fixed, and the details come only from the attached exception.
                Logger.error(LogFormatter.format((AppService) this.target, "onCoroutineException", "Invoked"), exception);
                AppService appService = (AppService) this.target;
                // Posts the same Status.INSTANCE value that the UiPoster and Notifier branches
                // use.
                AppService.postStatus(appService, Status.INSTANCE);
                return;
            case 2:
                Logger.error(LogFormatter.format((UiPoster) this.target, "onCoroutineException", "Invoked"), exception);
                UiPoster uiPoster = (UiPoster) this.target;
                UiPoster.postStatus(uiPoster, Status.INSTANCE);
                return;
            // Only the Notifier constructor sets kind 3, the one value left for this branch.
            default:
                Logger.error(LogFormatter.format((Notifier) this.target, "onCoroutineException", "Invoked"), exception);
                Status status2 = Status.INSTANCE;
                ((Notifier) this.target).callback.invoke(status2);
                return;
        }
    }
}
