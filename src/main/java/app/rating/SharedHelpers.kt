/*
 * Gathers small adapters for many interfaces in one class, plus static helpers that drain a
 * channel into a flow collector, double a 16-byte block in GF(2^128) and read a seek table of
 * 18-byte entries. The class has no fields, so each override either wraps or casts its input,
 * returns a fixed or freshly built value, or reads a clock. The largest override turns its
 * parameters into a key template tagged with the HmacKey type URL, mapping hash type and variant
 * through fixed tables and throwing GeneralSecurityException for unknown values. The companion
 * exposes several separate instances as static fields.
 */
package app.rating

import android.net.Uri
import android.os.SystemClock

import com.google.android.gms.internal.ads.bf2
import com.google.android.gms.internal.ads.k12
import com.google.android.gms.internal.ads.lq1
import com.google.android.gms.internal.ads.my
import com.google.android.gms.internal.ads.pi1
import com.google.android.gms.internal.ads.q52
import com.google.android.gms.internal.ads.r_2
import com.google.android.gms.internal.ads.s42
import com.google.android.gms.internal.ads.sa0
import com.google.android.gms.internal.ads.t22
import com.google.android.gms.internal.ads.u22
import com.google.android.gms.internal.ads.u42
import com.google.android.gms.internal.ads.ug1
import com.google.android.gms.internal.ads.v12
import com.google.android.gms.internal.ads.v22
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.ads.ws
import com.google.android.gms.internal.ads.x_2
import com.google.android.gms.internal.ads.yd0
import com.google.android.gms.internal.ads.z3_2
import com.google.android.gms.internal.ads.z42
import com.google.android.gms.internal.ads.zj
import com.google.android.gms.internal.play_billing.u3_2
import com.google.android.play.core.assetpacks.c2_2

import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

import ta.z_2

import app.io.b0_2
import app.io.o_2

class SharedHelpers : RateBarDialog.b_2, t4.e_2, x_2, pi1, ws, k12, lq1, h4.c_2, b0_2, z_2 {
    /**
     * Each call creates a new single-thread executor with c2_2.a as its thread factory and hands
     * it to o_2.e before returning it.
     */
    override fun a(): Any {
        val newSingleThreadExecutor = Executors.newSingleThreadExecutor(c2_2.a)
        o_2.e(newSingleThreadExecutor)
        return newSingleThreadExecutor
    }

    override fun apply(input: Any?): Any? {
        // Any input that is not a non-null u3_2 makes the cast throw.
        return (input as u3_2).b()
    }

    override fun b(jsonObject: JSONObject): Any {
        return my(jsonObject)
    }

    override fun c(): Duration {
        // elapsedRealtime counts milliseconds since boot, deep sleep included, and does not jump
        // when the wall clock is changed, so the difference between two results is a reliable
        // duration.
        return SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
    }

    override fun d(uri: Uri, map: Map<*, *>): Array<r_2> {
        // uri and map are ignored; each call returns a new two-element array.
        return arrayOf(z3_2(), w2_2())
    }

    override fun e(parameters: z3.c_2): v12 {
        // The cast fails for parameters that are not v22. hmacParameters.d goes into the params
        // builder and hmacParameters.c into the format builder, whose serialized bytes become the
        // template value.
        val hmacParameters = parameters as v22
        val templateBuilder = z42.w()
        templateBuilder.j("type.googleapis.com/google.crypto.tink.HmacKey")
        val formatBuilder = s42.z()

        val paramsBuilder = u42.x()
        paramsBuilder.g()
        u42.B(paramsBuilder.d as u42, hmacParameters.d)
        val hashType = hmacParameters.f

        // Each of the five listed hash types maps to a fixed integer code; any other value throws
        // before the template is finished.
        val hash = if (t22.b == hashType) {
            3
        } else if (t22.c == hashType) {
            7
        } else if (t22.d == hashType) {
            5
        } else if (t22.e == hashType) {
            4
        } else {
            if (t22.f != hashType) {
                throw GeneralSecurityException("Unable to serialize HashType " + hashType)
            }
            6
        }
        paramsBuilder.g()
        u42.D(paramsBuilder.d as u42, hash)
        val params = paramsBuilder.e() as u42
        formatBuilder.g()
        s42.E(formatBuilder.d as s42, params)
        formatBuilder.g()
        s42.F(formatBuilder.d as s42, hmacParameters.c)
        templateBuilder.k((formatBuilder.e() as s42).a())

        val variant = hmacParameters.e
        // The variant picks the output prefix type stored in the template: each of four known
        // variants maps to one prefix, and any other value throws.
        val outputPrefix = if (u22.b == variant) {
            q52.TINK
        } else if (u22.c == variant) {
            q52.CRUNCHY
        } else if (u22.e == variant) {
            q52.RAW
        } else {
            if (u22.d != variant) {
                throw GeneralSecurityException("Unable to serialize variant: " + variant)
            }
            q52.LEGACY
        }
        templateBuilder.h(outputPrefix)
        val template = templateBuilder.e() as z42
        // Nothing is cached, so each call builds and wraps a new template.
        return v12(template)
    }

    override fun f(): Long {
        // Wall-clock time can jump when the system clock changes. Example: 1,500 ms becomes
        // 1,500,000.
        val currentTimeMillis = System.currentTimeMillis()

        // convert ms to us
        return currentTimeMillis * 1000
    }

    override fun g(left: Int, right: Int): Boolean {
        // The comparison is inclusive: g(3, 3) is true and g(4, 3) is false.
        return left <= right
    }

    override fun h(resource: v3.w_2, options: t3.h_2): v3.w_2 {
        // Passes the resource through unchanged; options are ignored.
        return resource
    }

    override fun zza_2(): Any {
        return bf2()
    }

    override fun a_7(error: Any?): Any {
        // The error is ignored, so every call gives the same result whatever is passed.
        return ""
    }

    companion object {
        @JvmField
        val instance = SharedHelpers()
        @JvmField
        val defaultInstance = SharedHelpers()
        @JvmField
        val adsValueZero = yd0(0)
        @JvmField
        val adsValueOne = zj(1)
        @JvmField
        val sharedInstance = SharedHelpers()
        @JvmField
        val mainInstance = SharedHelpers()
        @JvmField
        val adsModeOne = sa0(1)
        @JvmField
        val commonInstance = SharedHelpers()
        @JvmField
        val globalInstance = SharedHelpers()
        @JvmField
        val staticInstance = SharedHelpers()

        /**
         * Emits every element received from [channel] into [collector]; when [consume] is set,
         * the channel is cancelled once receiving ends or fails.
         */
        @JvmStatic
        suspend fun <T> consumeChannel(
            collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean
        ) {
            // A collector of type kotlinx.coroutines.flow.z_2 is refused before the channel is
            // touched, so the channel is left open even when consume is set.
            if (collector is kotlinx.coroutines.flow.z_2) {
                throw NullPointerException()
            }
            try {
                while (true) {
                    // receiveCatching separates a normal close from a failed one: a close with a
                    // cause rethrows that cause into the catch below, while a normal close ends
                    // the loop.
                    val result = channel.receiveCatching()
                    if (result.isClosed) {
                        result.exceptionOrNull()?.let { throw it }
                        break
                    }
                    collector.emit(result.getOrThrow())
                }
            } catch (throwable: Throwable) {
                if (consume) {
                    // A failure that is already a CancellationException is passed to cancel as it
                    // is; any other one is wrapped with the original as its cause. The original
                    // throwable is rethrown in both cases.
                    val cancellationException = throwable as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed")
                            .apply { initCause(throwable) }
                    channel.cancel(cancellationException)
                }
                throw throwable
            }

            if (consume) {
                // Reached only after a normal close, so consuming cancels the drained channel
                // without a cause.
                channel.cancel(null)
            }
        }

        /**
         * Maps 0..8 to 1..9 and every other value to 0.
         */
        @JvmStatic
        fun nextNumber(
            r: Int
        ): Int {
            // Example: r of 4 gives 5, while -1 or 9 gives 0.
            var result: Int
            when (r) {
                0 -> {
                    result = 1
                }
                1 -> {
                    result = 2
                }
                2 -> {
                    result = 3
                }
                3 -> {
                    result = 4
                }
                4 -> {
                    result = 5
                }
                5 -> {
                    result = 6
                }
                6 -> {
                    result = 7
                }
                7 -> {
                    result = 8
                }
                8 -> {
                    result = 9
                }
                else -> {
                    result = 0
                }
            }
            return result
        }

        /**
         * Multiplies a 16-byte block by x in GF(2^128).
         */
        @JvmStatic
        fun doubleBlock(
            block: ByteArray
        ): ByteArray {
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val out = ByteArray(16)
            var i = 0
            while (i < 16) {
                // Doubling a byte moves each bit up by one; the 0xfe mask clears the lowest bit so
                // it can take the carry from block[i + 1].
                out[i] = (2 * block[i] and 0xfe).toByte()
                if (i < 15) {
                    // toInt sign-extends, so shr 7 gives -1 or 0, and masking with 0x01 leaves
                    // exactly the next byte's top bit.
                    out[i] = (out[i].toInt() or (block[i + 1].toInt() shr 7 and 0x01)).toByte()
                }
                i++
            }
            // The same sign trick gives 0x87 when block[0] had its top bit set and 0 otherwise,
            // folding the shifted-out bit back in through the field's reduction term. Example:
            // 0x80 followed by fifteen zero bytes becomes fifteen zero bytes followed by 0x87.
            out[15] = (out[15].toInt() xor (block[0].toInt() shr 7 and 0x87)).toByte()
            return out
        }

        /**
         * Reads 18-byte entries of two longs followed by two skipped bytes; an entry of -1 ends
         * the table early.
         */
        @JvmStatic
        fun readSeekTable(
            data: ug1
        ): com.google.android.gms.internal.ads.b0_2 {
            data.f(1)
            val length = data.o()
            val start = data.b
            // Leftover bytes under 18 form no entry. Example: length 40 gives count 2 and 4 unused
            // bytes.
            val count = length / 18
            var offsets = LongArray(count)
            var sizes = LongArray(count)
            var index = 0

            while (index < count) {
                val offset = data.t()
                if (offset == -1L) {
                    // The marker's own fields are not stored; both arrays are trimmed to the
                    // entries read so far, so a -1 at index 1 leaves one entry.
                    offsets = offsets.copyOf(index)
                    sizes = sizes.copyOf(index)
                    break
                }
                offsets[index] = offset
                sizes[index] = data.t()
                data.f(2)
                index++
            }
            // The argument is start + length minus data.b, so it depends on how far the loop got,
            // whether it ran through count entries or stopped at the marker.
            data.f((start.toLong() + length.toLong() - data.b).toInt())
            return com.google.android.gms.internal.ads.b0_2(offsets, sizes)
        }
    }
}
