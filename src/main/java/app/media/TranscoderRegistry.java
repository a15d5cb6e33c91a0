package app.media;

import com.google.android.gms.internal.ads.l0_2;

import java.util.ArrayList;

import registry.DecoderEntry;

import transform.ResourceDecoder;

/**
 * Entries are scanned in insertion order and the first match wins. All lookups synchronize on the
 * registry.
 */
public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry(int kind) {
        // every kind starts with an empty list
        this.entries = new ArrayList();
    }

    /**
     * If cls2 is already a supertype of cls, l0_2.u is returned without consulting entries. Never
     * returns null and throws when nothing matches.
     */
    public final synchronized Transcoder findTranscoder(Class<?> cls, Class<?> cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return l0_2.u;
        }
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) arrayList.get(i);
            if (transcoderEntry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.toClass)) {
                return transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Unlike findTranscoder, returns null when no entry matches.
     */
    public final synchronized ResourceDecoder findDecoder(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry entry = (DecoderEntry) this.entries.get(i);
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.decoder;
            }
        }
        return null;
    }

    /**
     * Returns an empty list when nothing matches. Each target class appears once, in the order of
     * its first matching entry.
     */
    public final synchronized ArrayList findTranscodeTargets(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            ArrayList arrayList2 = this.entries;
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                TranscoderEntry entry = (TranscoderEntry) arrayList2.get(i);
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }
}
