/*
 * Keeps an ordered list of registered entries under the instance lock and answers three lookups
 * over it: the transcoder from a resource class to a target class, the decoder for a data class,
 * and the reachable target classes. Each lookup scans entries in insertion order and the first
 * match wins. Matching uses Class.isAssignableFrom, so subclasses of a registered source and
 * supertypes of a registered target also match.
 */
package app.media;

import com.google.android.gms.internal.ads.l0_2;

import java.util.ArrayList;

import registry.DecoderEntry;

import transform.ResourceDecoder;

public final class TranscoderRegistry {
    /**
     * Holds TranscoderEntry items for the transcoder lookups and DecoderEntry items for
     * findDecoder. Every element scanned is cast, so a registry must hold only the type its
     * callers query, or a ClassCastException follows.
     */
    public final ArrayList entries;

    public TranscoderRegistry(int kind) {
        // every kind starts with an empty list
        this.entries = new ArrayList();
    }

    /**
     * If transcodeClass is already a supertype of resourceClass, l0_2.u is returned without
     * consulting entries. Never returns null and throws when nothing matches.
     */
    public final synchronized Transcoder findTranscoder(Class<?> resourceClass, Class<?> transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return l0_2.u;
        }
        ArrayList entryList = this.entries;
        int size = entryList.size();
        for (int i = 0; i < size; i++) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) entryList.get(i);
            if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass)) {
                return transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public final synchronized ResourceDecoder findDecoder(Class dataClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry entry = (DecoderEntry) this.entries.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.decoder;
            }
        }
        // No match gives null here, whereas findTranscoder throws.
        return null;
    }

    public final synchronized ArrayList findTranscodeTargets(Class resourceClass, Class transcodeClass) {
        ArrayList targets;
        targets = new ArrayList();
        // Unlike findTranscoder, an empty list rather than an exception means no route, and a
        // toClass reached through several entries appears only once.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            targets.add(transcodeClass);
        } else {
            ArrayList entryList = this.entries;
            int size = entryList.size();
            for (int i = 0; i < size; i++) {
                TranscoderEntry entry = (TranscoderEntry) entryList.get(i);
                if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass) && !targets.contains(entry.toClass)) {
                    targets.add(entry.toClass);
                }
            }
        }
        return targets;
    }
}
