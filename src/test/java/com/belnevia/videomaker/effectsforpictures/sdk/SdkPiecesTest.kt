/*
 * Calls the public surface of several bundled classes in package unnamed directly and checks what
 * each returns or records. The groups are independent: PCM sample conversion, Kotlin reflection
 * helpers, binder stubs and proxies exchanging Parcels with a local Binder, and small callbacks,
 * runnables and selection objects. Only the helpers convert and remote are shared, and both build
 * fresh objects on every call.
 */
package com.belnevia.videomaker.effectsforpictures.sdk

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.google.android.gms.internal.ads.zzaoa
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AnnotationArgument
import unnamed.ArrayAnnotationArgument
import unnamed.ClassAnnotationArgument
import unnamed.ClientWrapper
import unnamed.ConcreteSource
import unnamed.CustomTabsCallback
import unnamed.CustomTabsService
import unnamed.DefaultInstance
import unnamed.DefaultInstanceSupplier
import unnamed.DialogShowListener
import unnamed.EnumAnnotationArgument
import unnamed.ErrorCodeConsumer
import unnamed.ErrorInfo
import unnamed.EventRecorder
import unnamed.EventSource
import unnamed.FormatGroup
import unnamed.FormatInfo
import unnamed.GenericArrayTypeImpl
import unnamed.KClassCache
import unnamed.LiteralAnnotationArgument
import unnamed.NativeAdPolicyOverlay
import unnamed.NestedAnnotationArgument
import unnamed.OverlayHost
import unnamed.PcmToPcm16Processor
import unnamed.RecorderScope
import unnamed.RecorderServices
import unnamed.RewardItemStub
import unnamed.RewardedAdLoadCallbackProxy
import unnamed.ResultDispatcher
import unnamed.ServiceHost
import unnamed.ServiceWorker
import unnamed.SourceRunnable
import unnamed.TaskFailureRunnable
import unnamed.TrackGroupSelection
import java.lang.reflect.GenericArrayType
import java.net.URL
import java.net.URLClassLoader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.reflect.jvm.internal.impl.name.Name

/** Each public call of the bundled SDK pieces in package unnamed does its work. */
@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {

    /** Configures for encoding (mono, 44.1 kHz), queues the bytes and reads the 16-bit samples out. */
    private fun PcmToPcm16Processor.convert(encoding: Int, vararg bytes: Int): List<Int> {
        // Mono at 44.1 kHz; only the encoding varies between calls. The boolean configure returns
        // is ignored here.
        configure(44100, 1, encoding)
        val input = ByteBuffer.wrap(ByteArray(bytes.size) { bytes[it].toByte() })
        queueInput(input)
        // The processor takes every queued byte in one call.
        assertFalse(input.hasRemaining())
        // Output is read as little-endian 16-bit values with absolute gets, so the list has one
        // entry per sample produced.
        val out = output.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        return List(out.remaining()) { out.get(it).toInt() }
    }

    @Test
    fun pcmProcessorConvertsTo16BitAndRejectsOtherEncodings() {
        // One processor is reused through every format below, so each configure also switches from
        // the previous format.
        val pcm = PcmToPcm16Processor()
        // 8-bit is unsigned around 128; 24- and 32-bit are little-endian and keep their two top bytes.
        assertEquals(listOf(0, 0x7F00, -0x8000, -0x7F00), pcm.convert(3, 0x80, 0xFF, 0x00, 0x01))
        // The 8-bit bytes above map as (b - 128) << 8, so 0xFF gives 0x7F00 and 0x01 gives
        // -0x7F00. A second read of output is empty, so each batch is handed out once.
        assertEquals(0, pcm.output.remaining())
        // Six bytes give two samples, so this encoding takes three bytes per sample. 56 34 12
        // keeps 12 34 as 0x1234, and FE FF FF keeps FF FF, which is -1.
        assertEquals(listOf(0x1234, -1), pcm.convert(Int.MIN_VALUE, 0x56, 0x34, 0x12, 0xFE, 0xFF, 0xFF))
        // Eight bytes give two samples of four bytes. 78 56 34 12 gives 0x1234, and 00 00 00 80
        // keeps 00 80, read as 0x8000, which is the lowest 16-bit value, -0x8000.
        assertEquals(listOf(0x1234, -0x8000), pcm.convert(0x40000000, 0x78, 0x56, 0x34, 0x12, 0, 0, 0, 0x80))
        assertTrue(pcm.isActive)
        // Output samples take 2 bytes whatever the input width.
        assertEquals(2, pcm.outputBytesPerSample)

        // configure returns false when nothing changes.
        assertFalse("same format", pcm.configure(44100, 1, 0x40000000))
        pcm.queueEndOfStream()
        assertTrue(pcm.isEnded)
        pcm.flush()
        assertFalse(pcm.isEnded)
        // After flush, the same format counts as a change again.
        assertTrue("format forgotten", pcm.configure(44100, 1, 0x40000000))
        assertTrue(pcm.configure(48000, 2, 2))
        // 48 kHz stereo with encoding 2 leaves the processor inactive, and the two channels are
        // reported as given.
        assertFalse("16-bit passes through", pcm.isActive)
        assertEquals(2, pcm.outputChannelCount)
        // Encoding 4 is refused with the SDK's exception type zzaoa.
        assertThrows(zzaoa::class.java) { pcm.configure(44100, 2, 4) }
    }

    /**
     * SPECIAL has a body, so its runtime class is an anonymous subclass of Kind with its own
     * toString. Both constants must still be read as enum arguments.
     */
    enum class Kind { PLAIN, SPECIAL { override fun toString() = "special" } }

    class Holder {
        @JvmField val lists: Array<List<String>> = emptyArray()
    }

    @Test
    fun kotlinReflectPieces() {
        val kString = KClassCache.getOrCreateKClass(String::class.java)
        val kInt = KClassCache.getOrCreateKClass(Integer::class.java)
        // Repeated lookups return the same instance for the same class.
        assertSame(kString, KClassCache.getOrCreateKClass(String::class.java))
        assertSame(kInt, KClassCache.getOrCreateKClass(Integer::class.java))
        assertNotSame(kString, kInt)
        assertEquals("String", kString.simpleName)
        // A class of the same name from another loader is another class.
        val classes = URL(DefaultInstance::class.java.getResource("DefaultInstance.class")!!.toString().removeSuffix("unnamed/DefaultInstance.class"))
        // A null parent keeps the new loader from delegating, so it defines its own
        // DefaultInstance: same name, different Class.
        val other = URLClassLoader(arrayOf(classes), null).loadClass(DefaultInstance::class.java.name)
        // With the original cached first, the next lookup returns other only if entries are kept
        // apart by class rather than by name.
        KClassCache.getOrCreateKClass(DefaultInstance::class.java)
        assertSame(other, KClassCache.getOrCreateKClass(other).jClass)

        val name = Name.identifier("value")
        val annotation = Runnable::class.java.getAnnotation(FunctionalInterface::class.java)
        // Each value is paired with the argument class create should pick. Plain and bodied enum
        // constants, an annotation instance, an object array, a primitive array (taken as a
        // literal), a Class and a String.
        listOf(Kind.PLAIN to EnumAnnotationArgument::class, Kind.SPECIAL to EnumAnnotationArgument::class,
            annotation to NestedAnnotationArgument::class, arrayOf("a") to ArrayAnnotationArgument::class,
            intArrayOf(1) to LiteralAnnotationArgument::class, String::class.java to ClassAnnotationArgument::class,
            "text" to LiteralAnnotationArgument::class
        ).forEach { (value, kind) ->
            val argument = AnnotationArgument.create(value, name)
            // Compares exact runtime classes; the value's toString is the failure message.
            assertEquals(value.toString(), kind, argument::class)
            assertEquals(name, argument.name)
        }

        val javaType = Holder::class.java.getField("lists").genericType as GenericArrayType
        // Built from the JDK type's component, List<String>, so it can be compared with the JDK's
        // own implementation.
        val ours = GenericArrayTypeImpl(javaType.genericComponentType)
        // Equality is checked from both sides, since either implementation's equals may be the one
        // called.
        assertTrue(ours == javaType && javaType == ours)
        assertEquals(javaType.hashCode(), ours.hashCode())
        assertEquals("java.util.List<java.lang.String>[]", ours.typeName)
        // A different component type, String, makes the array types unequal.
        assertNotEquals(GenericArrayTypeImpl(String::class.java), javaType)
    }

    /** A binder of another process as the caller sees it: checks the token, reads the call, answers with no exception and the int read returns. */
    private fun remote(descriptor: String, read: (code: Int, data: Parcel) -> Int?) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws if the caller wrote a different token, so a proxy using the
            // wrong descriptor fails the call.
            data.enforceInterface(descriptor)
            val answer = read(code, data)
            reply!!.writeNoException()
            // A null answer writes nothing after the no-exception header, as for a call returning
            // nothing.
            answer?.let(reply::writeInt)
            return true
        }
    }

    @Test
    fun binderPieces() {
        // A local stub that is its own binder, so asInterface finds the local interface and
        // returns it without a proxy.
        val local = object : CustomTabsService.Stub() {
            override fun warmup(flags: Long) = true
            override fun newSession(callback: CustomTabsCallback?) = true
            override fun asBinder(): IBinder = this
        }
        assertSame(local, CustomTabsService.Stub.asInterface(local))
        assertNull(CustomTabsService.Stub.asInterface(null))
        val received = mutableListOf<String>()
        // remote never attaches a local interface, so asInterface must wrap it in a Proxy that
        // sends Parcels.
        val tabs = CustomTabsService.Stub.asInterface(remote("android.support.customtabs.ICustomTabsService") { code, data ->
            received += if (code == 2) "warmup ${data.readLong()}" else "newSession ${data.readStrongBinder() != null}"
            if (code == 2) 1 else 0
        })
        assertTrue(tabs is CustomTabsService.Stub.Proxy)
        // warmup sends 7 and turns the reply 1 into true, while newSession's 0 becomes false.
        assertTrue(tabs.warmup(7))
        val callback = object : CustomTabsCallback { override fun asBinder(): IBinder = Binder() }
        assertFalse(tabs.newSession(callback))
        assertEquals(listOf("warmup 7", "newSession true"), received)

        // A reward item that answers transactions itself, on the receiving side of the interface.
        val item = RewardItemStub("coins", 5)
        fun ask(code: Int): Parcel? {
            val data = Parcel.obtain().apply { writeInterfaceToken("com.google.android.gms.ads.internal.reward.client.IRewardItem") }
            val reply = Parcel.obtain()
            // transact returns false for a code it does not know, and ask then gives null.
            // Otherwise the reply's exception header is read before the value.
            return reply.takeIf { item.transact(code, data, reply, 0) }?.apply { readException() }
        }
        assertEquals("coins", ask(1)!!.readString())
        assertEquals(5, ask(2)!!.readInt())
        assertNull(ask(3))
        // Items with the same type and amount are equal.
        assertEquals(RewardItemStub("coins", 5), item)
        assertNotEquals(RewardItemStub("coins", 6), item)

        val calls = mutableListOf<String>()
        // The proxy side of the load callback, wired to remote; each call is decoded into calls.
        val loadCallback = RewardedAdLoadCallbackProxy(remote("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback") { code, data ->
            calls += when (code) {
                1 -> "finish"
                2 -> "code ${data.readInt()}"
                else -> "item ${data.readInt()} " + ErrorInfo.CREATOR.createFromParcel(data).run { "$code $message $domain" }
            }
            // No reply value, since these calls return nothing.
            null
        })
        // ErrorCodeConsumer delivers its stored code 3 to the callback as an int-only call.
        ErrorCodeConsumer(3).accept(loadCallback)
        loadCallback.onAdLoadError(ErrorInfo(3, "No fill.", "ads"))
        loadCallback.onAdLoaded()
        // Calls arrive in the order they were made.
        assertEquals(listOf("code 3", "item 1 3 No fill. ads", "finish"), calls)
    }

    @Test
    fun callbacksRunnablesAndSelections() {
        val failure = IllegalStateException("no network")
        var failedWith: Exception? = null
        // The same exception object reaches the EventSource lambda.
        TaskFailureRunnable(EventSource { failedWith = it }, failure).run()
        assertSame(failure, failedWith)

        val services = RecorderServices()
        val recorder = EventRecorder(RecorderScope(services))
        // The arguments are recorder, data, key, type and timestamp, as the checks below read them
        // back.
        ResultDispatcher(recorder, "{}", "first", "json", 42L).run()
        ResultDispatcher(recorder, null, "second", "json", 43L).run()
        services.resultStore()["first"]!!.run { assertEquals(listOf("json", "{}", 42L), listOf(type, data, timestamp)) }
        // With null data, the key is still stored, mapped to null.
        assertTrue("second" in services.resultStore() && services.resultStore()["second"] == null)

        val log = mutableListOf<String>()
        val worker = object : ServiceWorker {
            override fun start() { log += "start" }
            override fun stop() { log += "stop" }
        }
        // start and stop are passed to the host's worker in that order.
        ClientWrapper(object : ServiceHost { override val worker = worker }).apply { start(); stop() }
        assertEquals(listOf("start", "stop"), log)

        val supplier = DefaultInstanceSupplier()
        // Each get builds a new DefaultInstance.
        assertTrue(supplier.get() is DefaultInstance && supplier.get() !== supplier.get())
        SourceRunnable(ConcreteSource()).run()
        // Running with a null source throws NullPointerException.
        assertThrows(NullPointerException::class.java) { SourceRunnable(null).run() }

        val low = FormatInfo(100_000)
        val high = FormatInfo(800_000)
        val mid = FormatInfo(400_000)
        val group = FormatGroup(low, high, mid)
        // Tracks 0, 2 and 1 of the group are selected, and the selection orders them by bitrate,
        // highest first.
        val selection = TrackGroupSelection(group, intArrayOf(0, 2, 1), 0)
        assertEquals(listOf(high, mid, low), selection.formats.toList())
        // The indices follow that order: high is track 1, mid track 2, low track 0.
        assertArrayEquals(intArrayOf(1, 2, 0), selection.trackIndices)
        // The order of the given indices does not matter, since both sort to the same selection.
        assertEquals(selection, TrackGroupSelection(group, intArrayOf(1, 0, 2), 0))
        assertEquals(selection.hashCode(), TrackGroupSelection(group, intArrayOf(1, 0, 2), 0).hashCode())
        // A second group built from the same formats makes the selection unequal, so groups are
        // not compared by content.
        assertNotEquals(selection, TrackGroupSelection(FormatGroup(low, high, mid), intArrayOf(0, 2, 1), 0))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val overlay = View(activity).apply { visibility = View.GONE }
        // validate with an empty map still makes the host's overlay view visible.
        NativeAdPolicyOverlay.instance.validate(OverlayHost { overlay }, emptyMap<String, Any>())
        assertEquals(View.VISIBLE, overlay.visibility)

        val dialog = MaterialDialog(activity)
        var shown: MaterialDialog? = null
        dialog.onShow { shown = it }
        // DialogShowListener passes onShow on to the callbacks registered with the dialog's
        // onShow.
        DialogShowListener(dialog).onShow(dialog)
        assertSame(dialog, shown)
    }
}
