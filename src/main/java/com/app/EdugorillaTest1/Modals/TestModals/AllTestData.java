/*
 * Bundles a test's details, settings and answers so they can move between Android components as a
 * Parcelable or a Serializable; as a Parcelable, the whole object graph goes through Java
 * serialization into one parcel entry.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.EdugorillaTest1.Modals.Answers.Answers;

import java.io.Serializable;

/**
 * A full test: its details (first item), its settings (fourth item) and the answer sheet. As a
 * Parcelable it is carried as its serialized form.
 */
public class AllTestData implements Parcelable, Serializable {
    private ArrayItemOne arrayItemOne;
    private ArrayItemFour arrayItemFour;
    private Answers answers;

    public AllTestData(ArrayItemOne arrayItemOne, ArrayItemFour arrayItemFour, Answers answers) {
        this.arrayItemOne = arrayItemOne;
        this.arrayItemFour = arrayItemFour;
        this.answers = answers;
    }

    public ArrayItemOne getArrayItemOne() {
        return arrayItemOne;
    }

    public ArrayItemFour getArrayItemFour() {
        return arrayItemFour;
    }

    public Answers getAnswers() {
        return answers;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes every reachable object, so ArrayItemOne, ArrayItemFour,
        // Answers and everything they hold must be Serializable or writing fails at run time.
        dest.writeSerializable(this);
    }

    public static final Creator<AllTestData> CREATOR = new Creator<AllTestData>() {
        @Override
        public AllTestData createFromParcel(Parcel in) {
            // Reads back a full copy, not the same instance; the cast assumes the parcel was
            // written by writeToParcel above.
            return (AllTestData) in.readSerializable();
        }

        @Override
        public AllTestData[] newArray(int size) {
            return new AllTestData[size];
        }
    };
}
