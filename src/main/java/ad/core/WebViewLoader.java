/*
 * Coroutine body that prepares an AdRenderState for web view display without suspending. It marks
 * the holder LOADING and points the base URL at the ad unit's storage folder. It rejects a missing
 * folder or an empty template, and then either shows the holder or reports the error to it. With
 * no holder, it reports PENDING_IMPRESSION_ERROR for the impression to the AdUnitRenderer instead.
 */
package ad.core;

import java.io.File;

import ads.error.AdErrorType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WebViewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdUnitRenderer handler;
    public final AppRequest impression;
    public final AdRenderState holder;

    public WebViewLoader(AdRenderState holder, AdUnitRenderer handler, AppRequest impression, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.handler = handler;
        this.impression = impression;
    }

    /**
     * Builds a fresh instance that carries the same holder, handler and impression but is bound to
     * the given continuation; the receiver is ignored.
     */
    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        AdRenderState holder = this.holder;
        AdUnitRenderer handler = this.handler;
        AppRequest impression = this.impression;
        return (Continuation) new WebViewLoader(holder, handler, impression, continuation);
    }

    /**
     * Creates a new instance for the continuation and runs its body straight away with Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WebViewLoader) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resultHolder = null;
        AdErrorType error = null;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any state changes.
        ResultKt.throwOnFailure(obj);
        AdRenderState holder = this.holder;
        if (holder != null) {
            holder.state = LoadState.LOADING;
            AdSize2 RenderData = holder.content.data;
            File mAdUnitFilenameFileFolder = ((File) RenderData.files.store.dir);
            // With no storage folder, no base URL can be formed, so loading fails with
            // ERROR_LOADING_WEB_VIEW.
            if (mAdUnitFilenameFileFolder == null) {
                JsonUtils.logInfo("CBViewProtocol", "External Storage path is unavailable or media not mounted");
                error = AdErrorType.ERROR_LOADING_WEB_VIEW;
                resultHolder = error;
            } else {
                RenderData.baseUrl = "file://" + mAdUnitFilenameFileFolder.getAbsolutePath() + "/";
                String template = RenderData.template;
                // Only an empty template is rejected; a null template passes this check.
                if (template != null && template.length() == 0) {
                    JsonUtils.logInfo("CBViewProtocol", "Empty template being passed in the response");
                    error = AdErrorType.ERROR_DISPLAYING_VIEW;
                    resultHolder = error;
                }
            }
            // resultHolder is still null only when neither check set an error.
            if (resultHolder == null) {
                holder.show();
            } else {
                holder.showError(error);
            }
            // Setting Unit here keeps the pending-impression error below from firing once a holder
            // existed.
            resultHolder = Unit.INSTANCE;
        }
        // Still null only when holder was null, so the impression is failed through the handler.
        if (resultHolder == null) {
            AdErrorType pendingError = AdErrorType.PENDING_IMPRESSION_ERROR;
            handler.onError(impression, pendingError);
        }
        return Unit.INSTANCE;
    }
}
