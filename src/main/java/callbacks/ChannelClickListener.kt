/*
 * Packs many unrelated callbacks into one Function1 whose behaviour is chosen by the integer kind,
 * with file and host holding the two captured values that each branch casts to what it needs. The
 * untyped invoke dispatches on kind. Kinds 0, 6, 15 and 16 forward to the Throwable overload,
 * kinds 7 and 8 go to configureTransforms, and every other kind handles its argument inline.
 * Branches range from starting an update flow and wiring error pages or permission dialogs, to
 * class and enum-entry lookup during type resolution, to completing futures and logging startup
 * time. Kind 4 builds a kind 3 listener to add its dialog buttons, and kind 7 may store a start
 * time that kind 8 later reads.
 */
package callbacks

import actions.BoundAction
import alerts.DialogBuilder
import alerts.DialogClickAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import annotations.AnnotationResolver
import application.AppPhases
import application.AppPipeline
import binaryclass.BinaryHit
import calls.ResponseCall
import classdata.EnumEntryIndex
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity
import coroutines.CompletedWithError
import kotlinx.coroutines.Deferred as DeferredValue
import declarations.EnumEntryClass
import declarations.PropertyDeclaration
import descriptorutil.ClassIds
import deserialized.DeferredAnnotations
import deserialized.DeserializedClass
import dialogs.CallbackAction
import dispatch.MainDispatcher
import engine.BaseEngine
import engine.EngineBlock
import engine.EngineEnvironment
import engine.StartState
import enhance.ParameterTypeScan
import flows.Subscription
import futures.FutureCompleter
import header.HeaderKind
import http.StatusCode
import java.io.IOException
import java.lang.ref.Reference
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import javaresolve.ClassRequest
import javascope.ClassLookupRequest
import javascope.JavaClassEntity
import javascope.JavaClassScope
import javascope.LookupHit
import javascope.LookupMiss
import javascope.LookupSynthetic
import javascope.PackageScope
import javascope.ScopeThunk
import javastructure.FieldModel
import javastructure.ReflectClassIds
import javastructure.RuntimeJavaClass
import kotlin.jvm.internal.Ref
import model.SourceMarker
import names.ClassRef
import names.Identifier
import net.CallState
import permissions.PermissionResult
import app.pipeline.Phase
import plugins.ErrorBlock
import plugins.PluginBlock
import proto.EntryProto
import receive.ReceivePhases
import resolution.ResolutionContext
import runtime.RuntimeBinaryClass
import send.SendPhases
import statuspages.StatusPagesSetup
import storage.LazyValue
import storage.LockedLazyValue
import storage.LockedStorage
import tasks.PendingTask
import thunks.CapturedThunk
import time.Clock
import typeconfig.TypeContext
import typeenhance.QualifierIndex
import typeenhance.TypeAndAnnotations
import typeenhance.TypeQualifiers
import ui.HostActivity
import appupdate.ResultEvent as UpdateInfo
import update.UpdateOptions

/**
 * kind selects the branch in each of the three methods. file and host are untyped, so a listener
 * built with values that don't match what its kind casts them to fails with ClassCastException
 * only when it is invoked.
 */
@Suppress("UNCHECKED_CAST")
class ChannelClickListener(
    val kind: Int,
    val file: Any?,
    val host: Any?
) : Function1<Any?, Any?> {
    /**
     * Kinds 9 through 14 return their branch's own result, which may be null. All other kinds,
     * including the forwarding ones, fall through to the final return of Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> invoke(p1 as Throwable?)

            1 -> {
                val info = p1 as UpdateInfo
                // Only an update info whose status equals 2 goes further; any other status makes
                // this branch do nothing.
                if (info.status == 2) {
                    val setFlags = (1 or 2).toByte()
                    if (setFlags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((setFlags.toInt() and 1) == 0) {
                            builder.append(" appUpdateType")
                        }
                        if ((setFlags.toInt() and 2) == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    // A null pending intent skips the launch entirely.
                    val pendingIntent = info.pendingIntent
                    if (pendingIntent != null) {
                        // Only SendIntentException is caught and printed; any other exception from
                        // the launch propagates to the caller.
                        try {
                            // host must be a SplashActivity or null, and a null host means no flow
                            // is started.
                            val activity: ComponentActivity? = host as SplashActivity?
                            val requestCode = SplashActivity.requestCode
                            val optionFlags = (1 or 2).toByte()
                            if (optionFlags.toInt() != 3) {
                                val builder = StringBuilder()
                                if ((optionFlags.toInt() and 1) == 0) {
                                    builder.append(" appUpdateType")
                                }
                                if ((optionFlags.toInt() and 2) == 0) {
                                    builder.append(" allowAssetPackDeletion")
                                }
                                throw IllegalStateException("Missing required properties:" + builder.toString())
                            }
                            val options = UpdateOptions(1, false)
                            // flowStarted is set before the launch, so a later callback with the
                            // same info object never starts the flow a second time, even if this
                            // launch throws.
                            if (activity != null && info.intentFor(options) != null && !info.flowStarted) {
                                info.flowStarted = true
                                activity.startIntentSenderForResult(
                                    info.intentFor(options)!!.intentSender, requestCode, null, 0, 0, 0, null
                                )
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Registers three status handlers, each a PluginBlock with its own kind, and then a
            // handler keyed by Throwable. file must be an AppPipeline and host a function, because
            // both are passed into the ErrorBlock.
            2 -> {
                val statusPages = p1 as StatusPagesSetup
                statusPages.status(arrayOf(StatusCode.primaryErrorStatus), PluginBlock(0, null))
                statusPages.status(arrayOf(StatusCode.secondaryErrorStatus), PluginBlock(1, null))
                statusPages.status(arrayOf(StatusCode.tertiaryErrorStatus), PluginBlock(2, null))
                val handler = ErrorBlock(file as AppPipeline, host as Function1<Any?, Any?>, null, 0)
                statusPages.exceptions.put(Throwable::class, handler)
            }

            // Reached from kind 4 with the dialog it is building. file is the PermissionResult and
            // host is the callback. The positive button re-runs the request through BoundAction,
            // and the negative button uses the system cancel label and hands host to a
            // CallbackAction.
            3 -> {
                val alert = p1 as DialogBuilder
                val retry = BoundAction(file as PermissionResult, 18)
                val builder = alert.builder
                builder.setPositiveButton("Ask Again", DialogClickAdapter(1, retry))
                val cancel = CallbackAction(1, host as Function1<Any?, Any?>)
                builder.setNegativeButton(android.R.string.cancel, DialogClickAdapter(0, cancel))
            }

            // The two checks are independent. If a result has both denied and permanently denied
            // permissions, the rationale dialog is shown and the settings screen is also opened.
            4 -> {
                val result = p1 as PermissionResult
                if (result.deniedPermissions.isNotEmpty()) {
                    val activity = file as HostActivity
                    val askAgain = ChannelClickListener(3, result, host as Function1<Any?, Any?>)
                    val dialogBuilder = DialogBuilder(activity)
                    val builder = dialogBuilder.builder
                    builder.setTitle(R.string.permission_required)
                    builder.setMessage(R.string.app_permissions_rationale_description)
                    // The kind 3 listener must add the buttons before show, because the dialog is
                    // built from this builder at that point.
                    askAgain.invoke(dialogBuilder)
                    builder.show()
                }
                if (result.permanentlyDenied.isNotEmpty()) {
                    // If the weak activity reference has been cleared, get returns null and no
                    // settings screen is opened.
                    val context: Context? = (result.source.activityRef as Reference<*>).get() as FragmentActivity?
                    if (context != null) {
                        // Builds a package URI for this app so the details settings screen opens
                        // on its own entry.
                        val uri: Uri = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
                    }
                }
            }

            5 -> {
                // The byte count from read, which is -1 at end of stream for a
                // ReadableByteChannel, is written into the IntRef so the caller can see it after
                // the callback returns.
                val buffer = (p1 as ByteBuffer)
                (file as Ref.IntRef).element = (host as ReadableByteChannel).read(buffer)
            }

            6 -> invoke(p1 as Throwable?)

            7, 8 -> configureTransforms(p1 as AppPipeline)
            9 -> {
                // When the property's own name matches, the result is that single property and the
                // scope is never searched. Otherwise the scope's own accessors come first and the
                // inherited ones after them, even though the inherited list is computed first.
                val accessorName = p1 as Identifier
                val property = file as PropertyDeclaration
                if (property.name == accessorName) {
                    return listOf(property)
                }
                val scope = host as JavaClassScope
                val inherited = JavaClassScope.inheritedAccessors(scope, accessorName)
                return JavaClassScope.ownAccessors(scope, accessorName) + inherited
            }
            // A name listed among the nested class names is resolved only through the class
            // finder. Any other name is tried as an enum field. If neither path finds anything,
            // the result is null.
            10 -> {
                val name = p1 as Identifier
                val scope = file as JavaClassScope
                if (!(scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val field = (scope.enumFieldsByName.invoke() as Map<*, *>)[name] as FieldModel?
                    if (field != null) {
                        val context = host as ResolutionContext
                        val storage = context.storage() as LockedStorage
                        // The enum entry's member names are computed lazily in the context's
                        // locked storage through a ScopeThunk over this scope.
                        val memberNames = LockedLazyValue(storage, ScopeThunk(scope, 2))
                        return EnumEntryClass.create(
                            context.storage(),
                            scope.ownerDescriptor,
                            name,
                            memberNames,
                            AnnotationResolver.resolveFor(context, field),
                            context.components.sourceFactory.sourceFor(field)
                        )
                    }
                } else {
                    val context = host as ResolutionContext
                    // The !! throws if the owner descriptor has no class id.
                    val ownerRef = ClassIds.of(scope.ownerDescriptor)!!
                    val nestedRef = ownerRef.nestedRef(name)
                    val found = context.components.classFinder.findClass(
                        ClassRequest(nestedRef, scope.sourceClass, 2)
                    )
                    if (found != null) {
                        return JavaClassEntity(context, scope.ownerDescriptor, found, null)
                    }
                }
                return null
            }
            // Resolves a class by name in a package. It first looks for a Kotlin binary class,
            // using the requested source class's qualified name when one is given and otherwise
            // the package name plus the requested name. If that fails, it falls back to a Java
            // class that sits directly in this package.
            11 -> {
                val request = p1 as ClassLookupRequest
                val scope = file as PackageScope
                val classRef = ClassRef(scope.packageFragment.packageName, request.name)
                val context = host as ResolutionContext
                val requestedClass = request.sourceClass
                val found = if (requestedClass != null) {
                    val kotlinClassFinder = context.components.kotlinClassFinder
                    val qualifiedName = (requestedClass as RuntimeJavaClass).qualifiedName()
                    if (qualifiedName != null) kotlinClassFinder.findByName(qualifiedName.asText()) else null
                } else {
                    context.components.kotlinClassFinder.findByClassRef(classRef)
                }
                // A finder result that is not a BinaryHit counts as no binary class, which leads
                // to the Java fallback below.
                val binaryClass = (found as? BinaryHit)?.binaryClass
                val binaryClassRef =
                    if (binaryClass != null) ReflectClassIds.classIdOf((binaryClass as RuntimeBinaryClass).klass) else null

                // Only top-level, non-local binary classes are resolved here
                if (binaryClassRef == null || binaryClassRef.relativeName.parent().isRoot() && !binaryClassRef.isLocal) {
                    // lookup stays LookupMiss when there is no binary class, when the class data
                    // can't be read, or when deserialization gives null. In each of these cases
                    // the Java fallback is tried.
                    var lookup: Any = LookupMiss
                    if (binaryClass != null) {
                        val runtimeClass = binaryClass as RuntimeBinaryClass
                        if (runtimeClass.header.kind == HeaderKind.CLASS) {
                            val resolver = scope.context.components.binaryResolver
                            val classData = resolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserialize(
                                    ReflectClassIds.classIdOf(runtimeClass.klass), classData
                                )
                            }
                            if (descriptor != null) {
                                lookup = LookupHit(descriptor)
                            }
                        } else {
                            // A binary class whose header kind is not CLASS is treated as
                            // synthetic and resolves to null, with no Java fallback.
                            lookup = LookupSynthetic
                        }
                    }
                    when (lookup) {
                        is LookupHit -> return lookup.descriptor
                        is LookupSynthetic -> return null
                        is LookupMiss -> {
                            val javaClassSource = requestedClass
                                ?: context.components.classFinder.findClass(ClassRequest(classRef, null, 4))
                            if (javaClassSource != null) {
                                val qualifiedName = (javaClassSource as RuntimeJavaClass).qualifiedName()
                                // Accepts only a class whose parent name equals the package. For
                                // package a.b, the class a.b.C has parent a.b and is returned,
                                // while a.b.Outer.C has parent a.b.Outer and gives null.
                                if (qualifiedName != null && !qualifiedName.isRoot() &&
                                    qualifiedName.parent() == scope.packageFragment.packageName
                                ) {
                                    return JavaClassEntity(context, scope.packageFragment, javaClassSource, null)
                                }
                            }
                        }
                    }
                }
                // A nested or local binary class skips all of the above and ends here with null.
                return null
            }
            12 -> {
                // The entry for this index in qualifierIndex.byIndex wins when present. Otherwise
                // the value comes from the defaults array in host when the index is in range, and
                // is NONE when it is not. With two defaults, index 1 gives defaults[1], while
                // index 2 or -1 gives NONE.
                val index = (p1 as Number).toInt()
                val qualifierIndex = file as QualifierIndex?
                if (qualifierIndex != null) {
                    val byIndex = qualifierIndex.byIndex
                    if (byIndex != null) {
                        val qualifiers = byIndex[index]
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = host as Array<TypeQualifiers>
                return if (index >= 0 && index <= defaults.lastIndex) {
                    defaults[index]
                } else {
                    TypeQualifiers.NONE
                }
            }
            // Pairs each type parameter of the candidate's type constructor with the matching type
            // argument and yields a TypeAndAnnotations for each pair. The result is null when the
            // type is missing, has no constructor or parameters, or, with checkFlexible on, is
            // flexible with a lower bound.
            13 -> {
                val candidate = p1 as TypeAndAnnotations
                val scan = file as ParameterTypeScan
                if (scan.checkFlexible) {
                    val type = candidate.type
                    val lowerBound = if (type != null) {
                        val typeContext = host as TypeContext
                        val flexible = typeContext.flexibleOf(type)
                        if (flexible != null) typeContext.lowerBoundOf(flexible) else null
                    } else {
                        null
                    }
                    if (lowerBound != null) return null
                }
                val type = candidate.type ?: return null
                val typeContext = host as TypeContext
                val constructor = typeContext.constructorOf(type) ?: return null
                val parameters = typeContext.parametersOf(constructor) ?: return null
                // zip stops at the shorter list, so two parameters against one argument give a
                // one-element list.
                return parameters.zip(typeContext.argumentsOf(type)) { parameter, argument ->
                    val annotations = candidate.annotations
                    // A star projection has no type, so its entry gets a null type and only the
                    // outer annotations. Every other argument gets the outer annotations merged
                    // with its own.
                    if (typeContext.isStar(argument)) {
                        TypeAndAnnotations(null, annotations, parameter)
                    } else {
                        val argumentType = typeContext.typeOf(argument)
                        val merger = scan.context.components.annotationMerger
                        TypeAndAnnotations(
                            argumentType,
                            merger.combine(annotations, argumentType.annotations),
                            parameter
                        )
                    }
                }
            }
            // Creates an enum entry class only when the index holds a proto for the name, and
            // returns null otherwise. The entry's annotations are read later, through
            // DeferredAnnotations over a thunk that captures the owner and the proto.
            14 -> {
                val name = p1 as Identifier
                val index = file as EnumEntryIndex
                val proto = (index.entryProtos as Map<*, *>)[name] as EntryProto?
                if (proto != null) {
                    val owner = host as DeserializedClass
                    return EnumEntryClass.create(
                        owner.context.storage(),
                        owner,
                        name,
                        index.memberNames as LazyValue,
                        DeferredAnnotations(owner.context.storage(), CapturedThunk(18, owner, proto)),
                        SourceMarker.NONE
                    )
                }
                return null
            }
            15 -> invoke(p1 as Throwable?)
            16 -> invoke(p1 as Throwable?)
            else -> {
                // The argument only has to be an IOException. The pending task is finished while
                // holding the call object's monitor, so this runs mutually exclusively with any
                // other block synchronized on the same call.
                p1 as IOException
                val call = file as CallState
                val task = host as PendingTask
                synchronized(call) {
                    task.finish()
                }
            }
        }
        return Unit
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun invoke(e: Throwable?) {
        when (kind) {
            // attempted is set whatever the outcome. The tag, future and cancellation references
            // are cleared only when the delegate accepted the cancel or the exception, so a future
            // that had already completed keeps them.
            0 -> {
                if (e != null) {
                    if (e is CancellationException) {
                        val completer = file as FutureCompleter
                        completer.attempted = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellation = null
                        }
                    } else {
                        val completer = file as FutureCompleter
                        completer.attempted = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellation = null
                        }
                    }
                } else {
                    (file as FutureCompleter).set((host as DeferredValue<*>).getCompleted())
                }
            }

            6 -> {
                // On error the job is completed with the error and the body channel fails with it.
                // The engine's completion hook runs in every case, including success.
                if (e != null) {
                    (host as ResponseCall).job.tryComplete(CompletedWithError(false, e))
                }
                if (e != null) {
                    (host as ResponseCall).bodyChannel.fail(e)
                }
                (file as BaseEngine).onCompletion()
            }

            15 -> (file as MainDispatcher).handler.removeCallbacks(host as Runnable)

            else -> (file as Subscription).release(host)
        }
    }

    /**
     * Kind 7 merges the environment's pipelines into the app and installs the engine and plugin
     * interceptors. Any other kind logs how long the start took.
     */
    fun configureTransforms(app: AppPipeline) {
        when (kind) {
            7 -> {
                val startState = file as StartState
                // On a first start startTime is left untouched, so the later log measures from the
                // value it already holds.
                if (!startState.isFirstStart) {
                    val calendar = Calendar.getInstance(Clock.utcZone, Locale.ROOT)
                    startState.startTime = Clock.toDate(calendar, null).timestamp
                }
                val environment = host as EngineEnvironment
                app.receiveChain.merge(environment.receiveChain)
                app.sendChain.merge(environment.sendChain)

                val receiveChain = app.receiveChain
                val transformPhase = ReceivePhases.transformPhase
                receiveChain.intercept(transformPhase, EngineBlock(3, null))
                val afterTransform = Phase("AfterTransform")
                // The AfterTransform phase is inserted directly after the transform phase before
                // its interceptor is attached.
                receiveChain.insertPhaseAfter(transformPhase, afterTransform)
                receiveChain.intercept(afterTransform, EngineBlock(4, null))

                val sendChain = app.sendChain
                val renderPhase = SendPhases.renderPhase
                sendChain.intercept(renderPhase, EngineBlock(2, null))

                val modeHolder = AppPhases.modeHolder
                app.intercept(AppPhases.setupPhase, PluginBlock(3, null))
                // Mode 2 puts the PluginBlock kind 4 interceptor on the plugins phase; any other
                // mode uses the environment's default call phase.
                val callPhase = when (modeHolder.mode) {
                    2 -> AppPhases.pluginsPhase
                    else -> EngineEnvironment.defaultCallPhase
                }
                app.intercept(callPhase, PluginBlock(4, null))
                app.intercept(AppPhases.fallbackPhase, PluginBlock(5, null))

                // The post-render check phase follows the render phase directly, so its
                // EngineBlock sees the rendered output.
                val postRender = Phase("BodyTransformationCheckPostRender")
                sendChain.insertPhaseAfter(renderPhase, postRender)
                sendChain.intercept(postRender, EngineBlock(0, null))
            }

            else -> {
                val calendar = Calendar.getInstance(Clock.utcZone, Locale.ROOT)
                val now = Clock.toDate(calendar, null)
                val startState = file as StartState
                val startTime = startState.startTime
                // With timestamps in milliseconds, a start 2500 apart from now logs 2.5 seconds.
                val elapsedSeconds = (now.timestamp - startTime) / 1000.0
                // The first start logs "started" and clears the flag, so every later run logs
                // "auto-reloaded" instead.
                if (startState.isFirstStart) {
                    (host as BaseEngine).log.info("Application started in $elapsedSeconds seconds.")
                    startState.isFirstStart = false
                } else {
                    (host as BaseEngine).log.info("Application auto-reloaded in $elapsedSeconds seconds.")
                }
            }
        }
    }
}
