/*
 * Keeps the index of the last quotation for each instance and draws the next one uniformly from
 * the others.
 */
package com.app.EdugorillaTest1.Data_Object;

import java.util.Random;

/**
 * Quotations for the intro screen; each call picks one other than the one shown last.
 */
public class Quotation {
    private static final String[] QUOTATIONS = {
            "\"The secret of getting ahead is getting started.\" - Mark Twain",
            "\"It always seems impossible until it's done.\" - Nelson Mandela",
            "\"Education is the most powerful weapon which you can use to change the world.\" - Nelson Mandela",
            "\"Success is the sum of small efforts, repeated day in and day out.\" - Robert Collier",
            "\"The expert in anything was once a beginner.\" - Helen Hayes",
            "\"Well begun is half done.\" - Aristotle"
    };
    private final Random random = new Random();
    private int last = -1;

    public String getQuotation() {
        // After the first call it draws from one fewer slot and shifts picks at or above last up
        // by one. With six quotations and last 2, nextInt(5) gives 0–4, 2 becomes 3 and 4 becomes
        // 5, so 2 never repeats.
        int next = random.nextInt(last < 0 ? QUOTATIONS.length : QUOTATIONS.length - 1);
        if (last >= 0 && next >= last) {
            next++;
        }
        last = next;
        return QUOTATIONS[next];
    }
}
