/*
 * Every method casts the single payload to the type it expects, so an instance supports only the
 * methods that match what its constructor stored, and other calls fail with ClassCastException.
 * The int-array form is a growable stack whose entry count lives in tag. The Parcel and
 * ByteArrayOutputStream forms are append-only writers, and the ArrayList form serves the list
 * helpers and trim drawing. The remaining forms forward calls to a wrapped object; c, d and e
 * update its fields while holding its lock m.
 */
package app.io;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

/**
 * Multi-purpose holder whose payload type depends on the tag it was built with
 * (parcel, list, byte stream, int stack, regex cache or a delegate).
 */
public class TaggedBuffer implements p6.f, la.h1_2, hd.a0_2, la.l_2 {
    /**
     * push may replace this with a larger array; otherwise it stays the object the constructor
     * stored.
     */
    public Object payload;
    // Selects the payload kind, or holds the stack size when the payload is an int array.
    public int tag;

    /**
     * Tag 1 gets a new Parcel, 9 a RegexCache built with 100, 10 a ByteArrayOutputStream, and
     * every other tag, 2 included, an empty ArrayList.
     */
    public TaggedBuffer(int i) {
        this.tag = i;
        if (i != 1) {
            if (i != 2) {
                if (i != 9) {
                    if (i != 10) {
                        this.payload = new ArrayList();
                        return;
                    } else {
                        this.payload = new ByteArrayOutputStream();
                        return;
                    }
                }
                this.payload = new io.michaelrocks.libphonenumber.android.internal.RegexCache(100);
                return;
            }
            this.payload = new ArrayList();
            return;
        }
        Parcel obtain = Parcel.obtain();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obtain, "obtain()");
        this.payload = obtain;
    }

    /**
     * Records the result in the delegate's k and then calls q_2.n on it, all under lock m, which
     * finally releases even if n throws.
     */
    @Override
    public void c(com.google.android.gms.common.ConnectionResult result) {
        ((la.q_2) this.payload).m.lock();
        try {
            la.q_2 state = (la.q_2) this.payload;
            state.k = result;
            la.q_2.n(state);
        } finally {
            ((la.q_2) this.payload).m.unlock();
        }
    }

    /**
     * Same steps as c, but k is always set to RESULT_SUCCESS and the bundle is not read.
     */
    @Override
    public void d(Bundle bundle) {
        ((la.q_2) this.payload).m.lock();
        try {
            la.q_2 state = (la.q_2) this.payload;
            state.k = com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS;
            la.q_2.n(state);
        } finally {
            ((la.q_2) this.payload).m.unlock();
        }
    }

    /**
     * Flips the delegate's l flag under lock m. When set, it clears it, forwards i and z to b, and
     * nulls k and j; when clear, it sets it and forwards only i to d. So two calls in a row take
     * opposite branches.
     */
    @Override
    public void e(int i, boolean z) {
        ((la.q_2) this.payload).m.lock();
        try {
            Object current = this.payload;
            if (((la.q_2) current).l) {
                ((la.q_2) current).l = false;
                la.q_2 state = (la.q_2) current;
                state.b.e(i, z);
                la.q_2 sameState = (la.q_2) current;
                sameState.k = null;
                sameState.j = null;
            } else {
                ((la.q_2) current).l = true;
                ((la.q_2) current).d.g(i);
            }
        } finally {
            ((la.q_2) this.payload).m.unlock();
        }
    }

    // Applies each visible entry's start, end and offset to the path, last entry first.
    public void drawPathSegments(Path path) {
        // Null and hidden entries are skipped. Start and end are divided by 100 and offset by 360,
        // so start 25, end 75 and offset 90 pass 0.25, 0.75 and 0.25.
        for (int size = ((List) this.payload).size() - 1; size >= 0; size--) {
            com.airbnb.lottie.animation.content.TrimPathContent content = (com.airbnb.lottie.animation.content.TrimPathContent) ((List) this.payload).get(size);
            if (content != null && !content.isHidden()) {
                com.airbnb.lottie.utils.Utils.applyTrimPathIfNeeded(path, ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) content.getStart()).getFloatValue() / 100.0f, ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) content.getEnd()).getFloatValue() / 100.0f, ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) content.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    @Override
    public void h(Object obj, Object obj2) throws RemoteException {
        // Tag 6 treats the payload as an sd.j_2 and any other tag as an sd.u_2. Both set the
        // registration's g to a new sd.i0 built from it and the task source before the service
        // call, and its o flag picks which call is made.
        switch (this.tag) {
            case 6: {
                final sd.j_2 registration = (sd.j_2) this.payload;
                sd.w_2 client = (sd.w_2) obj;
                com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) obj2;
                Objects.requireNonNull(registration);
                registration.g = new sd.i0(registration, completionSource);
                if (registration.o) {
                    sd.b0_2 service = client.zza();
                    qd.b_2 request = registration.r;
                    service.d0(request.a, request.b, registration.d.M(), registration.b);
                    return;
                }
                sd.b0_2 service = client.zza();
                qd.b_2 request = registration.r;
                service.x0(new db.c0_2(request.a, request.b, registration.d.M()), registration.b);
                return;
            }
            default: {
                sd.u_2 registration = (sd.u_2) this.payload;
                sd.w_2 client = (sd.w_2) obj;
                com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) obj2;
                Objects.requireNonNull(registration);
                registration.g = new sd.i0(registration, completionSource);
                if (registration.o) {
                    client.zza().m(registration.r.a, registration.b);
                    return;
                } else {
                    client.zza().h0(registration.r, registration.b);
                    return;
                }
            }
        }
    }

    public void writeLong2(long value) {
        ((Parcel) this.payload).writeLong(value);
    }

    public boolean isNotEmpty() {
        return !((ArrayList) this.payload).isEmpty();
    }

    /**
     * An empty pattern is rejected before the cache is used. lookingAt needs a match at the start
     * of the input; a whole-input match then gives true and a prefix-only match gives z, so \d{3}
     * on "12345" returns z and on "123" returns true.
     */
    public boolean matchesPattern(CharSequence charSequence, io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneNumberDesc description, boolean z) {
        String str = description.getNationalNumberPattern();
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((io.michaelrocks.libphonenumber.android.internal.RegexCache) this.payload).getPatternForRegex(str).matcher(charSequence);
        if (matcher.lookingAt()) {
            return matcher.matches() || z;
        } else {
            return false;
        }
    }

    /**
     * Reads the top entry at tag - 1 without changing tag, and returns i when tag is 0 or less.
     */
    public int popOrDefault(int i) {
        int size = this.tag;
        return size > 0 ? ((int[]) this.payload)[size - 1] : i;
    }

    /**
     * Stores any payload under any tag, with no check that the two agree.
     */
    public TaggedBuffer(Object obj, int i) {
        this.tag = i;
        this.payload = obj;
    }

    /**
     * Fixes tag 8; a null key fails the Kotlin parameter check, so payload is never null here.
     */
    public TaggedBuffer(String str) {
        this.tag = 8;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "encryptionKey");
        this.payload = str;
    }

    /**
     * Empty int stack: tag starts at 0, and ten slots fill before push first doubles the array.
     */
    public TaggedBuffer() {
        this.payload = new int[10];
    }

    public TaggedBuffer(int i, String str) {
        this.tag = i;
        this.payload = str;
    }

    public TaggedBuffer(int i, String str, byte[] marker) {
        this.tag = i;
        this.payload = str;
    }

    /**
     * Casts the payload to ValueProvider, calls its a() and passes the result through
     * ProvidedValues.resolve.
     */
    @Override
    public Object a() {
        return ProvidedValues.resolve(((ValueProvider) ((hd.a0_2) this.payload)).a());
    }

    @Override
    public boolean b(o6.a_2 spec) {
        return ((p6.f) this.payload).b(spec);
    }

    public void clear2() {
        ((ArrayList) this.payload).clear();
    }

    public void writeByte2(byte b) {
        ((Parcel) this.payload).writeByte(b);
    }

    public void writeFloat2(float f) {
        ((Parcel) this.payload).writeFloat(f);
    }

    // Writes a one-byte type code, then the value unless the type is zero.
    public void writeCompactLong(long value) {
        int typeCode;
        // Each branch passes k2.k_2.b(value) and a constant to k2.l_2.a. The first constant
        // accepted picks code 0, 1 or 2, and code 0 is also the fallback. The float from k2.k_2.c
        // is written only when the check against 0 is not accepted.
        if (k2.l_2.a(k2.k_2.b(value), 0L)) {
            typeCode = 0;
        } else if (k2.l_2.a(k2.k_2.b(value), 4294967296L)) {
            typeCode = 1;
        } else {
            typeCode = k2.l_2.a(k2.k_2.b(value), 8589934592L) ? 2 : 0;
        }
        writeByte2((byte) typeCode);
        if (!k2.l_2.a(k2.k_2.b(value), 0L)) {
            writeFloat2(k2.k_2.c(value));
        }
    }

    /**
     * Returns a copy of all bytes written so far; later writes do not change it.
     */
    public byte[] toByteArray2() {
        return ((ByteArrayOutputStream) this.payload).toByteArray();
    }

    public int size2() {
        return ((ArrayList) this.payload).size();
    }

    /**
     * Lowers tag before reading, so the old slot keeps its value. On an empty stack the index is
     * -1 and the array access throws ArrayIndexOutOfBoundsException.
     */
    public int pop() {
        int[] stack = (int[]) this.payload;
        int index = this.tag - 1;
        this.tag = index;
        return stack[index];
    }

    /**
     * The index is size - 1, so an empty list throws IndexOutOfBoundsException.
     */
    public Object removeLast() {
        return ((ArrayList) this.payload).remove(size2() - 1);
    }

    public void push(int i) {
        int size = this.tag;
        Object obj = this.payload;
        // A full array is copied to twice its length, so the 11th push on a new stack grows 10
        // slots to 20 before storing.
        if (size >= ((int[]) obj).length) {
            int[] copyOf = Arrays.copyOf((int[]) obj, ((int[]) obj).length * 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.payload = copyOf;
        }
        int[] stack = (int[]) this.payload;
        int index = this.tag;
        this.tag = index + 1;
        stack[index] = i;
    }

    public boolean add2(Object obj) {
        return ((ArrayList) this.payload).add(obj);
    }

    // Big-endian four-byte integer.
    public void writeInt(int i) {
        ((ByteArrayOutputStream) this.payload).write((i >>> 24) & 255);
        ((ByteArrayOutputStream) this.payload).write((i >>> 16) & 255);
        ((ByteArrayOutputStream) this.payload).write((i >>> 8) & 255);
        ((ByteArrayOutputStream) this.payload).write(i & 255);
    }

    /**
     * Writes the two's-complement bytes behind a length prefix, so 255 becomes 00 00 00 02 00 FF
     * because its sign bit needs a leading zero byte.
     */
    public void writeBigInteger(BigInteger bigInteger) {
        writeBytes(bigInteger.toByteArray());
    }

    // Length-prefixed byte block.
    public void writeBytes(byte[] bytes) {
        // writeInt writes the array length first, so three bytes give 00 00 00 03 followed by the
        // data. write(byte[]) is declared to throw IOException, which is rewrapped as
        // IllegalStateException.
        writeInt(bytes.length);
        try {
            ((ByteArrayOutputStream) this.payload).write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void writeString(String str) {
        // Kotlin's encodeToByteArray gives UTF-8, so "hé" is written as 00 00 00 03 68 C3 A9.
        writeBytes(kotlin.text.StringsKt.encodeToByteArray(str));
    }
}
