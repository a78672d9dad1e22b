/*
 * Read-only record of one attempted test, with getters only.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * One attempted test as the backend keeps it (Gson, keys as the fields): report id, test name,
 * score of max_score, and the right, wrong and unattempted question counts.
 */
public class AttemptedModal {
    private int rid;
    private String name;
    /**
     * Score and maximum are text, so a caller must parse them before any arithmetic, while the
     * question counts are ints.
     */
    private String score;
    private String max_score;
    private int correct;
    private int wrong;
    private int unattempted;

    public int getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getMax_score() {
        return max_score;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getUnattempted() {
        return unattempted;
    }
}
