/*
 * Holds a kind tag, an int value and an untyped payload, and implements several unrelated
 * callbacks whose behavior depends on which constructor or factory filled those fields. Each
 * method casts payload to the type it needs, so a holder only works with the methods that match
 * how it was built: createHmacInstance feeds b and zzb, the kind 1 and 2 constructor feeds the
 * variable-length readers, the default kind branch feeds transcode, and createDefault feeds
 * buildKey. The value field serves as a counter, cached result, quality setting or selector
 * depending on the path. Only increment and getIidImplementation synchronize on the instance.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;

import codec.ByteResult;
import codec.ParsingException;

import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.b00;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.bw1;
import com.google.android.gms.internal.ads.cc1;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.eg0;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.ii1;
import com.google.android.gms.internal.ads.jn1;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.ko1;
import com.google.android.gms.internal.ads.lh1;
import com.google.android.gms.internal.ads.mo1;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.oc1;
import com.google.android.gms.internal.ads.pc1;
import com.google.android.gms.internal.ads.qe0;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.sx0;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.w21;
import com.google.android.gms.internal.ads.yb1;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import app.dispatch.Resource;

import transform.TransformContext;

public final class PayloadHolder implements Transcoder, sd, qz, Continuation, yb1, eg0 {
    /**
     * Checked only by zza_3, where 10 selects the ko1 branch; initByKind's default branch resets
     * it to 0, so kinds other than 1, 2, 15 and 16 passed to the (int, int) constructor end up as
     * 0.
     */
    public int kind;
    /**
     * Its meaning depends on the path: the count of bytes consumed by the readers, the cached
     * result of getIidImplementation, the compression quality in transcode, the 1 to 3 selector
     * from createHmacInstance for b and zzb, or the code written by u.
     */
    public int value;
    public Object payload;

    @Override
    public jw0 b(byte[] inputBytes) throws GeneralSecurityException {
        // A new KeyPair is built on each call, and sx0.n0(value) is passed to every sx0 step here.
        // The private half is combined with the key that sx0.k0 builds from inputBytes, and the
        // public point encoded on the next line is returned inside the jw0.
        KeyPair keyPair = sx0.K(sx0.n0(value));
        ECPublicKey peerKey = sx0.k0(sx0.n0(value), inputBytes);
        byte[] sharedSecret = sx0.d0((ECPrivateKey) keyPair.getPrivate(), peerKey);
        byte[] encodePoint = sx0.p0(sx0.n0(value).getCurve(), 1, ((ECPublicKey) keyPair.getPublic()).getW());
        // kemContext is built from our encoded point followed by the received inputBytes, and it
        // is used only in the cc1.c info for the second step.
        byte[] kemContext = sx0.O(encodePoint, inputBytes);
        byte[] salt = zzb();
        byte[] suiteId = sx0.O(cc1.m, salt);
        // payload must be a b00, as createHmacInstance sets it; its a() gives the length used both
        // inside cc1.c and as the first argument of g.
        b00 kdf = (b00) payload;
        int outputLength = kdf.a();
        // There are two steps: kdf.h runs over the bytes tagged "eae_prk" with null as its second
        // argument, and kdf.g then takes outputLength, that result and the cc1.c info built from
        // "shared_secret", kemContext and suiteId. The jw0 carries the derived bytes, the encoded
        // point and the constant 4.
        return new jw0(kdf.g(outputLength, kdf.h(sx0.O(cc1.o, suiteId, "eae_prk".getBytes(StandardCharsets.UTF_8), sharedSecret), null), cc1.c("shared_secret", kemContext, suiteId, outputLength)), encodePoint, 4);
    }

    @Override
    public byte[] zzb() {
        // Maps value 1 to cc1.c and 2 to cc1.d. Anything else, including 3 from createHmacInstance
        // or an unset 0, maps to cc1.e.
        int i = value;
        int i2 = i - 1;
        if (i2 == 0) {
            return cc1.c;
        }
        if (i2 == 1) {
            return cc1.d;
        }
        return cc1.e;
    }

    /**
     * Kind 5 with a fresh eg payload; value is stored as given.
     */
    public PayloadHolder(int value) {
        this.kind = 5;
        this.payload = new eg();
        this.value = value;
    }

    public PayloadHolder(int kind, int value, String payload) {
        this.kind = kind;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public void zza_3(Object obj) {
        int kind = this.kind;
        Object payload = this.payload;
        int value = this.value;
        // Only kind 10 takes the ko1 path, which also needs payload to be a gi. Every other kind
        // treats obj as an mo1 and passes just value.
        if (kind != 10) {
            ((mo1) obj).a(value);
        } else {
            int ignored = jn1.Y;
            ((ko1) obj).n((gi) payload, value);
        }
    }

    public PayloadHolder(int value, b2_2 owner) {
        this.kind = 12;
        this.value = value;
        this.payload = owner;
    }

    /**
     * Takes the same fields as the (Object, int, int) constructor, but with the first two
     * arguments swapped. Both forms put kind last, while the (int, int, String) form puts it
     * first.
     */
    public PayloadHolder(int value, Object payload, int kind) {
        this.kind = kind;
        this.value = value;
        this.payload = payload;
    }

    /**
     * kind stays 0, and value 0 marks the IID implementation as not yet resolved for
     * getIidImplementation.
     */
    public PayloadHolder(Context context) {
        this.value = 0;
        this.payload = context;
    }

    public PayloadHolder(Object payload, int value, int kind) {
        initFields(payload, value, kind);
    }

    public PayloadHolder() {
        this.payload = new Object[16];
    }

    public PayloadHolder(int kind, int value) {
        initByKind(kind, value);
    }

    private void initFields(Object payload, int value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    /**
     * value is kept only for kind 15 and forced to 0 for kind 16. Kinds 1 and 2 leave value at 0,
     * which the variable-length readers then use as their running byte count. Those two kinds
     * differ only in the second argument to af.
     */
    private void initByKind(int kind, int value) {
        this.kind = kind;
        switch (kind) {
            case 1:
                payload = new af(8, 1);
                break;
            case 2:
                payload = new af(8, 0);
                break;
            case 15:
                payload = config.ConfigPreset.DEFAULT;
                this.value = value;
                break;
            case 16:
                this.value = 0;
                break;
            default:
                // Any other kind becomes a JPEG, quality 100 transcoder with kind reset to 0, so
                // the passed kind and value are discarded.
                initFields(Bitmap.CompressFormat.JPEG, 100, 0);
                break;
        }
    }

    public static PayloadHolder createDefault() {
        // Kind 15 with value 0, so buildKey then receives 0 and ConfigPreset.DEFAULT.
        return new PayloadHolder(15, 0);
    }

    public config.KeyExchangeParams buildKey() {
        // Casts payload to ConfigPreset, so calling it on a holder whose payload has another type
        // throws ClassCastException.
        return new config.KeyExchangeParams(this.value, (config.ConfigPreset) this.payload);
    }

    public static PayloadHolder parseHevcConfig(af data) throws ParsingException {
        try {
            data.K(21);
            // The & 3 keeps only the low two bits, so lengthField is 0 to 3 and the stored value
            // is 1 to 4.
            int lengthField = data.n() & 3;
            int arrayCount = data.n();
            int startPosition = data.j();
            int totalLength = 0;
            // The first pass only sizes the output: each unit adds unitLength plus 4 for the
            // prefix. For example, units of 10 and 20 bytes give totalLength 38.
            for (int i2 = 0; i2 < arrayCount; i2++) {
                data.K(1);
                int unitCount = data.q();
                for (int i3 = 0; i3 < unitCount; i3++) {
                    int unitLength = data.q();
                    totalLength += unitLength + 4;
                    data.K(unitLength);
                }
            }
            // The second pass repeats the same reads from startPosition, now copying the first 4
            // bytes of oc1.h and then unitLength bytes of data.b starting at data.j(). In the
            // example, the buffer holds prefix, 10 bytes, prefix, 20 bytes.
            data.I(startPosition);
            byte[] buffer = new byte[totalLength];
            int offset = 0;
            for (int i5 = 0; i5 < arrayCount; i5++) {
                data.K(1);
                int count = data.q();
                for (int i6 = 0; i6 < count; i6++) {
                    int unitLength = data.q();
                    byte[] prefix = oc1.h;
                    System.arraycopy(prefix, 0, buffer, offset, 4);
                    int length = offset + 4;
                    System.arraycopy(data.b, data.j(), buffer, length, unitLength);
                    offset = length + unitLength;
                    data.K(unitLength);
                }
            }
            // All units go into one array inside a single-element list, and with no units the
            // payload is null; kind is 4.
            return new PayloadHolder(totalLength == 0 ? null : Collections.singletonList(buffer), lengthField + 1, 4);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An ArrayIndexOutOfBoundsException anywhere in the parse, such as a unit length
            // running past the end of data.b in arraycopy, becomes a ParsingException.
            throw new ParsingException("Error parsing HEVC config", e, 1);
        }
    }

    public static PayloadHolder createHmacInstance(int hashType) {
        // hashType 1 gives HmacSha256 with value 1, and 2 gives HmacSha384 with value 2. Anything
        // else, including 0 or negatives, gives HmacSha512 with value 3. All three use kind 9.
        int index = hashType - 1;
        if (index != 0) {
            if (index != 1) {
                return new PayloadHolder(new b00("HmacSha512"), 3, 9);
            }
            return new PayloadHolder(new b00("HmacSha384"), 2, 9);
        }
        return new PayloadHolder(new b00("HmacSha256"), 1, 9);
    }

    @Override
    public void d(ua update) {
        vd state = (vd) payload;
        int index = value;
        // The first call on a vd without an error calls update.e with index 0 and state.e (the
        // loop runs once). Then state.h decides: -1 becomes 1 with no error, 1 passes, and any
        // other value stores a new ParsingException in state.i. Once state.i is set, every later
        // call does nothing.
        if (state.i == null) {
            for (int i4 = 0; i4 <= 0; i4++) {
                update.e(i4, state.e);
            }
            int errorState = state.h;
            ParsingException error = null;
            if (errorState == -1) {
                state.h = 1;
            } else if (errorState != 1) {
                error = new ParsingException();
            }
            state.i = error;
        }
        // Each call removes state.c[value] from state.d and keeps the index 0 update in state.g.
        // Whenever the list is empty after the removal, state.f.d receives state.g.
        if (state.i == null) {
            ArrayList arrayList = state.d;
            arrayList.remove(state.c[index]);
            if (index == 0) {
                state.g = update;
            }
            if (arrayList.isEmpty()) {
                state.f.d(state.g);
            }
        }
    }

    public synchronized void increment() {
        value++;
    }

    public String fingerprintLines(ArrayList list) {
        // Entries are lower-cased, joined with newlines and split again, so an entry containing
        // newlines yields several lines. String.split drops trailing empty strings, so ["", ""]
        // splits into no lines and returns an empty string.
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) list.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        String[] lines = sb.toString().split("\n");
        if (lines.length == 0) {
            return "";
        }
        qe0 encoder = new qe0(9);
        // value is both the queue's initial capacity and the capacity passed to every oc1.L call;
        // the queue is ordered by lh1(3).
        PriorityQueue priorityQueue = new PriorityQueue(value, new lh1(3));
        long oneAtATimeHash = 0;
        for (int i2 = 0; i2 < lines.length; i2++) {
            String[] tokens = pc1.E(lines[i2], false);
            if (tokens.length != 0) {
                int capacity = value;
                int length = tokens.length;
                // A line with fewer than 6 tokens contributes one entry hashed over all its
                // tokens. A longer line contributes one entry per six-token window.
                if (length < 6) {
                    oc1.L(capacity, oc1.P(tokens, length), oc1.v(tokens, 0, length), length, priorityQueue);
                } else {
                    oneAtATimeHash = oc1.P(tokens, 6);
                    oc1.L(capacity, oneAtATimeHash, oc1.v(tokens, 0, 6), 6, priorityQueue);
                    long power = oc1.c(5, 16785407L);
                    // rolling hash over six-token windows: drop the oldest token, add the next one
                    for (int i4 = 1; i4 < tokens.length - 5; i4++) {
                        // Each pc1.b token value has 2147483647 added and is reduced mod
                        // 1073807359 before use, and every product is reduced as well. Both
                        // factors therefore stay below 1073807359, so a product fits in a long.
                        // For example, 8 tokens give windows starting at 0 (hashed above), 1 and
                        // 2, because the loop runs while i4 < 3.
                        oneAtATimeHash = ((oneAtATimeHash + 1073807359L - (pc1.b(tokens[i4 - 1]) + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L * 16785407L % 1073807359L + (pc1.b(tokens[i4 + 5]) + 2147483647L) % 1073807359L) % 1073807359L;
                        oc1.L(capacity, oneAtATimeHash, oc1.v(tokens, i4, 6), tokens.length, priorityQueue);
                    }
                }
            }
        }
        // PriorityQueue.iterator() walks the heap layout rather than comparator order, and the
        // Base64 output follows that layout.
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            fg entry = (fg) it.next();
            try {
                byte[] hashBytes = ((dg) payload).b(entry.b);
                ((Base64OutputStream) encoder.e).write(hashBytes);
            } catch (IOException e) {
                sz.zzh("Error while writing hash to byteStream", e);
                // An IOException stops the loop, so the result holds only the hashes written
                // before it.
                break;
            }
        }
        return encoder.toString();
    }

    public synchronized int getIidImplementation() {
        PackageManager packageManager;
        int result;
        int i = value;
        // A nonzero value is the cached answer, 1 or 2.
        if (i != 0) {
            return i;
        }
        Context context = (Context) payload;
        packageManager = ((Context) payload).getPackageManager();
        if (wrapper.PackageWrappers.forContext(context).context.getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            // Returns 0 without caching it, so the permission check runs again on the next call.
            return 0;
        }
        // The REGISTER service query runs only when d_2.i() is false; a match caches and returns
        // 1.
        if (!com.bumptech.glide.d_2.i()) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
            if (services != null && services.size() > 0) {
                value = 1;
                return 1;
            }
        }
        // Otherwise, a broadcast receiver for TOKEN_REQUEST in the same package caches and returns
        // 2.
        Intent intent2 = new Intent("com.google.iid.TOKEN_REQUEST");
        intent2.setPackage("com.google.android.gms");
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent2, 0);
        if (receivers != null && receivers.size() > 0) {
            value = 2;
            return 2;
        }
        Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
        // With neither found, the result is still cached: 2 when d_2.i() is true, else 1. Later
        // calls therefore skip the queries.
        if (com.bumptech.glide.d_2.i()) {
            result = 2;
            value = 2;
        } else {
            value = 1;
            result = 1;
        }
        return result;
    }

    public long readVarLong(ub input) throws EOFException, InterruptedException {
        long index = 0;
        // Reads one byte into the af payload's b array. A zero byte returns Long.MIN_VALUE without
        // reading more or changing value.
        input.b(((af) payload).b, 0, 1);
        int firstByte = ((af) payload).b[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The count of zero bits above the first set bit is the number of extra bytes, and that
        // marker bit is then cleared. For example, first byte 0x41 stops at mask 0x40 with
        // extraBytes 1, leaving 1; a next byte 0x02 then gives (1 << 8) + 2 = 258.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int result = firstByte & (~mask);
        input.b(((af) payload).b, 1, extraBytes);
        while (index < extraBytes) {
            result = (result << 8) + (((af) payload).b[(int) (1 + index)] & 0xff);
            index++;
        }
        // value accumulates the total bytes consumed, which is 2 in the example.
        this.value = extraBytes + 1 + this.value;
        return result;
    }

    /**
     * Same decoding as readVarLong, but it reads through bw1.h with false as the last argument;
     * keep the two in step when changing either.
     */
    public long readVarLongFromStream(bw1 input) throws IOException {
        long index = 0;
        input.h(((af) payload).b, 0, 1, false);
        int firstByte = ((af) payload).b[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int result = firstByte & (~mask);
        input.h(((af) payload).b, 1, extraBytes, false);
        while (index < extraBytes) {
            result = (result << 8) + (((af) payload).b[(int) (1 + index)] & 0xff);
            index++;
        }
        this.value = extraBytes + 1 + this.value;
        return result;
    }

    @Override
    public Resource transcode(Resource resource, TransformContext transformContext) {
        // payload must be a Bitmap.CompressFormat and value the quality (0 to 100); the default
        // branch of initByKind gives JPEG and 100.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.value, byteArrayOutputStream);
        // The resource is recycled only after compress has returned, so the bitmap is not used
        // once its resource is released.
        resource.recycle();
        return new ByteResult(byteArrayOutputStream.toByteArray());
    }

    public String getLabel() {
        return ((fw) this.payload).f;
    }

    @Override
    public Object then(Task task) {
        // payload must be an o6_2, and value is the event code passed to logger.a.d.
        ii1 client = (o6_2) this.payload;
        int eventCode = this.value;
        Boolean result;
        // A failed task yields FALSE without calling getResult. A successful one yields TRUE even
        // when logger.b is false or a RemoteException is logged.
        if (task.isSuccessful()) {
            w21 logger = (w21) task.getResult();
            byte[] logBytes = ((s6_2) client.d()).d();
            logger.getClass();
            try {
                // keeps the RemoteException handler below valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                // The calls on logger.a run only when logger.b is set, in this order: the bytes,
                // 0, eventCode, T0, then zzf.
                if (logger.b) {
                    logger.a.h0(logBytes);
                    logger.a.A0(0);
                    logger.a.d(eventCode);
                    logger.a.T0();
                    logger.a.zzf();
                }
            } catch (RemoteException e) {
                Log.d("GASS", "Clearcut log failed", e);
            }
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }

    @Override
    public void u(JsonWriter jsonWriter) throws IOException {
        // Writes a "params" member holding "firstline": {"code": value}, followed by whatever rz.e
        // writes for the map. The writer must already be inside an open JSON object, or JsonWriter
        // rejects the name.
        int code = value;
        Map map = (Map) payload;
        Object instance = rz.b;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(code);
        jsonWriter.endObject();
        rz.e(jsonWriter, map);
        jsonWriter.endObject();
    }
}
