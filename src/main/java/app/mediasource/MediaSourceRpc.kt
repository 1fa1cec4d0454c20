/*
 * Holds three untyped slots and two flags whose meaning depends on the constructor used. The sized
 * form backs collectStateChanges, which turns per-slot counters into became-active or
 * became-inactive events once per sync. The qualifier form backs getAnnotationsList. The device
 * form backs sendMediaSource, a blocking setMediaSource call over a Thrift protocol that writes
 * source, metadata, both flags and device-info JSON, then reads the reply. Each method casts the
 * slots to what its constructor stored, so calling it on another form throws ClassCastException.
 * Companion functions answer nullability questions about type parameters and types.
 */
package app.mediasource

import android.os.Build
import android.util.Log
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated as TypeContainer
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents as JavaComponents
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt as AppEventHolder
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE as NavigationHelper
import fling.PlayerDevice
import fling.RemoteCall
import fling.SdkInfo
import hashing.HashHelper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor as JavaTypeParameterRef
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeModel
import lambdas.SwitchLambda
import messages.RpcMessage
import thrift.TProtocolUtil as ProtocolUtil
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe as QualifiedName
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier as Nullability
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifierWithMigrationStatus as NullabilityStatus
import nullability.QualifiedType
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType as ApplicabilityType
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils as DescriptorNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ResolverContext
import rpcerrors.RpcApplicationException
import transport.Transport
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE as SimpleTypeContext
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker as SimpleTypeRef
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker as TypeParameterRef
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as TypeRef
import java.util.Arrays

class MediaSourceRpc : RemoteCall {
    /**
     * Slot contents by constructor: the qualifier form stores container, resolver context and
     * applicability type. The device form stores source, metadata and device, and the sized form
     * stores counters, last states and the change buffer.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var firstFlag: Boolean = false

    /**
     * In the sized form the flags gate collectStateChanges, which runs only while firstFlag is
     * true and secondFlag false; in the device form both are sent as boolean fields.
     */
    @JvmField
    var secondFlag: Boolean = false

    constructor(
        typeContainer: TypeContainer?,
        firstFlag: Boolean,
        containerContext: ResolverContext,
        containerApplicabilityType: ApplicabilityType,
        secondFlag: Boolean,
    ) {
        first = typeContainer
        this.firstFlag = firstFlag
        second = containerContext
        third = containerApplicabilityType
        this.secondFlag = secondFlag
    }

    constructor(device: PlayerDevice?, source: String?, metadata: String?) {
        third = device
        first = source
        second = metadata
        firstFlag = true
        secondFlag = false
    }

    /**
     * Counters start at zero and every state inactive; the change buffer keeps default zeros, and
     * both flags stay false, so no sync is due until firstFlag is set.
     */
    constructor(size: Int) {
        first = LongArray(size)
        second = BooleanArray(size)
        third = IntArray(size)
        Arrays.fill(first as LongArray, 0L)
        Arrays.fill(second as BooleanArray, false)
    }

    /** Returns the per-slot changes (0 none, 1 became active, 2 became inactive), or null when no sync is due. */
    fun collectStateChanges(): IntArray? {
        // Holding this instance's lock keeps two callers from both passing the flag check and
        // reporting the same changes twice.
        synchronized(this) {
            if (firstFlag && !secondFlag) {
                val length = (first as LongArray).size
                for (i in 0 until length) {
                    // Example: counters [2, 0] with last states [false, true] give changes [1, 2],
                    // and the states become [true, false]; the same counters again would give [0,
                    // 0].
                    val active = (first as LongArray)[i] > 0L
                    val states = second as BooleanArray
                    if (active != states[i]) {
                        (third as IntArray)[i] = if (active) 1 else 2
                    } else {
                        (third as IntArray)[i] = 0
                    }
                    states[i] = active
                }
                // Flipping the flags makes later calls return null until firstFlag is set and
                // secondFlag cleared again; the returned array is the shared buffer, overwritten
                // by the next sync.
                secondFlag = true
                firstFlag = false
                return third as IntArray
            }
            return null
        }
    }

    fun getAnnotationsList(type: TypeRef): ArrayList<Any?> {
        val typeContext = SimpleTypeContext
        // Requires the qualifier form; the context's default qualifiers are merged with the type's
        // own annotations before the walk.
        val context = second as ResolverContext
        val value = context.defaultTypeQualifiers
        val resolver = (context.components as JavaComponents).annotationTypeQualifierResolver
        val qualifiers = resolver.extractAndMergeDefaultQualifiers(value, (type as TypeModel).annotations)
        val root = QualifiedType(type, qualifiers, null)
        val children = SwitchLambda(13, this, typeContext)
        val list = ArrayList<Any?>(1)
        // Filled depth-first with the root first, then each part the SwitchLambda yields.
        collectDescendants(root, list, children)
        return list
    }

    override fun sendMediaSource(params: MediaSourceParams): Any? {
        // A JSONException stops filling the info object and is only logged; the call continues
        // with whatever keys were already added.
        val info = JSONObject()
        try {
            info.put("Manufacturer", Build.MANUFACTURER)
            info.put("DeviceModel", Build.MODEL)
            info.put("OSVersion", "Android-${Build.VERSION.RELEASE}")
            info.put("PackageName", "Android-${SdkInfo.packageName}")
            info.put("FlingSDKVersion", "Android-1.6.2")
            info.put("Uuid", SdkInfo.uuid)
        } catch (exception: JSONException) {
            Log.e("PlayerDeviceImpl", "setMediaSource info error")
        }
        val source = first as String?
        val metadata = second as String?
        val firstValue = firstFlag
        val secondValue = secondFlag
        val infoJson = info.toString()

        // The sequence id is incremented before use, so request and reply check share the new
        // value: 7 becomes 8, and only a reply with 8 is accepted.
        val message = RpcMessage("setMediaSource", 1.toByte(), ++params.sequenceId)
        val output = params.outputProtocol
        output.writeMessageBegin(message)
        output.writeStructBegin()
        if (source != null) {
            HashHelper.writeStringField(output, SetMediaSourceArgs.SOURCE_FIELD, source)
        }
        if (metadata != null) {
            HashHelper.writeStringField(output, SetMediaSourceArgs.METADATA_FIELD, metadata)
        }
        output.writeFieldBegin(SetMediaSourceArgs.FIRST_FLAG_FIELD)
        output.writeBool(firstValue)
        output.writeFieldEnd()
        output.writeFieldBegin(SetMediaSourceArgs.SECOND_FLAG_FIELD)
        output.writeBool(secondValue)
        output.writeFieldEnd()
        if (infoJson != null) {
            HashHelper.writeStringField(output, SetMediaSourceArgs.INFO_FIELD, infoJson)
        }
        output.writeFieldStop(); output.writeStructEnd(); output.writeMessageEnd()
        (output.transport as Transport).flush()

        val input = params.inputProtocol
        val reply = input.readMessageBegin()
        // message type 3 carries an application exception
        if (reply.type.toInt() == 3) {
            val error = RpcApplicationException.read(input)
            input.readMessageEnd()
            throw error
        }
        // A reply with another sequence id is rejected with error code 4 before its body is read.
        if (reply.sequenceId != params.sequenceId) {
            throw RpcApplicationException(4, "setMediaSource failed: out of sequence response")
        }
        input.readStructBegin()
        var exception: PlayerException? = null
        while (true) {
            val field = input.readFieldBegin()
            val type = field.type
            // Field type 0 ends the struct; a stored PlayerException is thrown only then, after
            // every field has been consumed.
            if (type.toInt() == 0) {
                input.readStructEnd()
                input.readMessageEnd()
                if (exception != null) {
                    throw exception
                }
                return null
            }
            // Only field 1 holding a struct is read as the player exception; other ids or types
            // are skipped, so unknown fields do not break parsing.
            if (field.id.toInt() != 1) {
                ProtocolUtil.skip(input, type)
            } else if (type.toInt() == 12) {
                exception = PlayerException()
                exception.read(input)
            } else {
                ProtocolUtil.skip(input, type)
            }
            input.readFieldEnd()
        }
    }

    companion object {
        /** Adds [node] and, recursively, every child returned by [children] to [result]. */
        @JvmStatic
        fun collectDescendants(node: Any?, result: ArrayList<Any?>, children: SwitchLambda) {
            result.add(node)
            // A null result marks a leaf; recursion depth follows the depth of the tree.
            val nested = children.invoke(node) as Iterable<*>?
            if (nested != null) {
                for (child in nested) {
                    collectDescendants(child, result, children)
                }
            }
        }

        @JvmStatic
        fun boundsNullability(typeParameter: TypeParameterRef): NullabilityStatus? {
            // Non-Java parameters get null, as do those with only error bounds or no bounds, since
            // all is true for an empty list.
            if (typeParameter !is JavaTypeParameterRef) {
                return null
            }
            val upperBounds = NavigationHelper.getUpperBounds(typeParameter)
            if (upperBounds.all { NavigationHelper.isError(it as TypeRef) }) {
                return null
            }
            // Explicit nullability on any bound wins; otherwise enhanced bounds are used when any
            // exist, else no qualifier is returned.
            val effectiveBounds = if (upperBounds.any { getNullability(it as TypeRef) != null }) {
                upperBounds
            } else if (upperBounds.any { AppEventHolder.getEnhancement(it as TypeModel) != null }) {
                upperBounds.mapNotNull { AppEventHolder.getEnhancement(it as TypeModel) }
            } else {
                return null
            }
            // Example: bounds String? and Int? are both nullable and give NULLABLE; a single
            // non-null bound gives NOT_NULL.
            val qualifier = if (effectiveBounds.all { NavigationHelper.isNullableType(it as TypeRef) }) {
                Nullability.NULLABLE
            } else {
                Nullability.NOT_NULL
            }
            // The flag is true only when enhanced bounds replaced the originals, detected by the
            // list identity changing.
            return NullabilityStatus(qualifier, effectiveBounds !== upperBounds)
        }

        @JvmStatic
        fun classFqName(type: SimpleTypeRef): QualifiedName? {
            val model = type as TypeModel
            val classifier = model.constructor.declarationDescriptor
            val descriptor = classifier as? ClassDescriptor
            return if (descriptor != null) DescriptorNames.getFqName(descriptor) else null
        }

        @JvmStatic
        fun getNullability(type: TypeRef): Nullability? {
            val typeContext = SimpleTypeContext
            return when {
                // A flexible T..T? has a non-nullable lower bound and a nullable upper bound, so
                // it gives null. A plain T? gives NULLABLE, and a plain T gives NOT_NULL.
                NavigationHelper.isMarkedNullable(NavigationHelper.lowerBoundIfFlexible(type)) -> Nullability.NULLABLE
                !NavigationHelper.isMarkedNullable(NavigationHelper.upperBoundIfFlexible(type)) -> Nullability.NOT_NULL
                else -> null
            }
        }
    }
}
