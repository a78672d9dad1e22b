/*
 * Holds one section's question states and cached counts per status. The counts do not follow
 * changes: they change only when setAllcount walks the list, so call it after changing any
 * question's status and before reading a count.
 */
package com.app.EdugorillaTest1.Modals.Answers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer state of one section. setAllcount recounts its questions by status: 1 solve later,
 * 2 answered, 3 not visited, 4 not answered, 6 marked for review (answered).
 */
public class Section implements Serializable {
    private String section_id;
    private ArrayList<SingleQuestion> answers_list;
    private int count_total;
    private int count_attempted;
    private int count_unanswered;
    private int count_not_attempted;
    private int count_solve_later_not_answered;
    private int count_solve_later_answered;

    public Section(String section_id, ArrayList<SingleQuestion> answers_list) {
        this.section_id = section_id;
        this.answers_list = answers_list;
    }

    public String getSection_id() {
        return section_id;
    }

    public ArrayList<SingleQuestion> getAnswers_list() {
        return answers_list;
    }

    /**
     * Trace: statuses 2, 2, 3, 6, 1 give total 5, attempted 2, not attempted 1, solve later
     * answered 1 and solve later not answered 1. A status outside the listed ones, such as 5, adds
     * to the total only.
     */
    public void setAllcount() {
        // answers_list must not be null; its size becomes the total, and every counter is reset
        // before the walk so repeated calls do not add up.
        count_total = answers_list.size();
        count_attempted = 0;
        count_unanswered = 0;
        count_not_attempted = 0;
        count_solve_later_not_answered = 0;
        count_solve_later_answered = 0;
        for (SingleQuestion question : answers_list) {
            switch (question.getStatus()) {
                case 1:
                    count_solve_later_not_answered++;
                    break;
                case 2:
                    count_attempted++;
                    break;
                case 3:
                    count_not_attempted++;
                    break;
                case 4:
                    count_unanswered++;
                    break;
                case 6:
                    count_solve_later_answered++;
                    break;
            }
        }
    }

    public int getCount_total() {
        return count_total;
    }

    public int getCount_attempted() {
        return count_attempted;
    }

    public int getCount_unanswered() {
        return count_unanswered;
    }

    public int getCount_not_attempted() {
        return count_not_attempted;
    }

    public int getCount_solve_later_not_answered() {
        return count_solve_later_not_answered;
    }

    public int getCount_solve_later_answered() {
        return count_solve_later_answered;
    }
}
