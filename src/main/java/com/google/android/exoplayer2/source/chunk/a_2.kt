/*
 * Implements many unrelated single-method interfaces in one object, most of them by forwarding the
 * argument to a static helper elsewhere and returning that helper's result. Only apply, parse and
 * validate read kind. The switch in apply has only a default branch, parse picks one of two JSON
 * parsers, and validate maps kind to either a string check or a number check. kind is the only
 * field and never changes, so the methods share no mutable state and can be called in any order.
 */
package com.google.android.exoplayer2.source.chunk

import android.os.Bundle
import android.util.JsonReader

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.monetization.ads.exo.drm.f_2
import com.monetization.ads.exo.drm.m_2
import com.yandex.mobile.ads.impl.bo

import callbacks.ValueConsumer

import encoding.Encoders

import errors.ParsingException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.UUID

import json.JsonTransform

import transport.Transformer as Mapper

import messages.EncodableMessage

import parser.ListCheck
import parser.ParsingErrors
import parser.ValueCheck

/**
 * Serves several single-method callbacks at once; [kind] picks the behavior where
 * one callback has more than one variant.
 */
class a_2(val kind: Int) : ChunkExtractor.Factory, Bundleable.Creator<Bundleable>, CacheKeyFactory,
    JsonTransform.ValueParser<Any?>, Mapper<Any?, Any?>, OnSuccessListener<Any?>, bo, m_2.c_2,
    com.vungle.ads.internal.util.e_2.a_2, ValueConsumer<Any?>, ParsingErrors.Logger, ValueCheck<Any?>,
    ListCheck<Any?> {

    /**
     * Forwards the UUID to n_2.d and returns its m_2 as is; kind is not consulted.
     */
    override fun a(uuid: UUID): m_2 {
        return com.monetization.ads.exo.drm.n_2.d(uuid)
    }

    /**
     * The cast throws if t is null or not an f_2.a_2, so callers must pass only that type.
     */
    override fun accept(t: Any?) {
        (t as f_2.a_2).a()
    }

    override fun apply(t: Any?): Any? {
        // Every kind takes this branch, so all instances encode the same way.
        return when(kind) {else -> {
        val message = t as EncodableMessage
        val encoder = Encoders.ENCODER
        val byteArrayOutputStream = ByteArrayOutputStream()
        // An IOException is swallowed, so the result can be partial bytes, or an empty array if
        // nothing was written before the failure.
        try {
            encoder.encode(message, byteArrayOutputStream)
        } catch (e: IOException) {
            // whatever was written before the failure is returned
        }
        byteArrayOutputStream.toByteArray()
    }
        }
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec)
    }
    override fun parse(reader: JsonReader?): Any? {
        return when(kind) {
            // Only kind 3 selects the alternate parser; every other value, including negatives,
            // uses the default one.
            3-> JsonTransform.parseAlternate(reader)
            else -> JsonTransform.parseDefault(reader)
        }
    }

    override fun createProgressiveMediaExtractor(trackType: Int, format: Format, enableEventTrack: Boolean, list: MutableList<Format>?, trackOutput: TrackOutput?, playerId: PlayerId): ChunkExtractor? {
        return MediaParserChunkExtractor.a(trackType, format, enableEventTrack, list, trackOutput, playerId)
    }

    /**
     * Always answers true, whatever state callers expect it to reflect.
     */
    override fun d(): Boolean {
        return true
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return CueGroup.a(bundle)
    }

    override fun validate(t: Any?): Boolean {
        // Kinds 12, 14, 15, 16, 20, 21, 22, 24, 25 and 26 require a non-empty String. Kinds 18,
        // 19, 28 and any unlisted kind require a non-negative Long. For example, kind 28 with 0L
        // returns true, while kind 0 given a String throws ClassCastException instead of returning
        // false.
        when(kind) {
            16-> {
                return (t as String).length >= 1
            }
            15-> {
                return (t as String).length >= 1
            }
            14-> {
                return (t as String).length >= 1
            }
            12-> {
                return (t as String).isNotEmpty()
            }
            26-> {
                return (t as String).length >= 1
            }
            24-> {
                return (t as String).length >= 1
            }
            25-> {
                return (t as String).length >= 1
            }
            28-> {
                return (t as Long) >= 0L
            }
            22-> {
                return (t as String).length >= 1
            }
            21-> {
                return (t as String).length >= 1
            }
            20-> {
                return (t as String).length >= 1
            }
            18-> {
                return (t as Long) >= 0L
            }
            19-> {
                return (t as Long) >= 0L
            }
            else -> return (t as Long) >= 0L
        }
    }

    override fun isValid(list: MutableList<Any?>): Boolean {
        // Passes any list with at least one element, without looking at the elements.
        return list.size >= 1
    }

    override fun onSuccess(t: Any?) {
        // The cast is to a nullable type, so a null result reaches v0_2.a instead of failing here.
        com.inmobi.media.v0_2.a(t as AppSetIdInfo?)
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream {
        return com.vungle.ads.internal.util.e_2.a(inputStream)
    }

    override fun logError(e: ParsingException) {
        // Rethrows rather than logging, so a parsing error stops the caller that reported it.
        throw e
    }

}
