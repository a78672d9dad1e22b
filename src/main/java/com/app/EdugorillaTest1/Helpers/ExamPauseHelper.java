/*
 * Keeps paused exams in Paper storage: each ExamDataModal is written under its own id, and the ids
 * are kept in a list stored under PAUSE_EXAM_LIST. The list is read once when the helper is built,
 * changed in memory, then written back after each save or delete. Deleting also cancels the exam's
 * WorkManagerHelper schedule, which Scheduler sets up.
 */
package com.app.EdugorillaTest1.Helpers;

import com.app.EdugorillaTest1.Modals.ExamDataModal;
import com.app.EdugorillaTest1.Modals.InstructionModal.InstructionModal;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;

import timber.log.Timber;

public class ExamPauseHelper {

    public static String PAUSE_EXAM_LIST = "pause_exam_list";
    private WorkManagerHelper workManagerHelper = new WorkManagerHelper();

    private InstructionModal instructionModal;

    /**
     * Each instance holds its own snapshot, so changes made through another instance are not seen
     * until a new helper is created.
     */
    private ArrayList<String> savedExamList = Paper.book().read(PAUSE_EXAM_LIST, new ArrayList<>());

    public void deleteExam(String unpauseExamId) {
        Paper.book().delete(unpauseExamId);

        ArrayList<String> examList = getSavedExamList();
        examList.remove(unpauseExamId);


        try {
            // A failure to cancel the schedule is only logged, so the record and its list entry
            // are still removed.
            this.workManagerHelper.deleteSchedule(unpauseExamId);
        }catch (Exception e) {
            Timber.d("****Delete Initiated Error %s", new Object[]{unpauseExamId});
        }
        Paper.book().write(PAUSE_EXAM_LIST, examList);
    }

    public void Scheduler(String unpauseExamId, String[] epochTime) {

        this.workManagerHelper.WorkInit(unpauseExamId, epochTime);
    }

    public void deleteAllExam() {
        if(!savedExamList.isEmpty()) {
            // deleteExam removes entries from savedExamList, so iterate over a copy
            ArrayList<String> examIds = new ArrayList<>(savedExamList);
            for(int i = 0; i< examIds.size(); i++) {
                deleteExam(examIds.get(i));
            }
            Paper.book().delete(PAUSE_EXAM_LIST);
        }
    }

    public void saveExam(ExamDataModal examDataModal,Boolean isLang) {
        Paper.book().write(examDataModal.getId(), examDataModal);
        setSavedExamList(examDataModal);
        Paper.book().write(PAUSE_EXAM_LIST, savedExamList);

    }

    public ExamDataModal getExam(String examId) {
        ExamDataModal examDataModal;
        // A failed read is tried once more; a second failure propagates to the caller.
        try {

            examDataModal=Paper.book().read(examId);
        } catch (Exception e) {

            examDataModal=Paper.book().read(examId);
        }
        return examDataModal;
    }

    public InstructionModal getInstructionModal() {
        return instructionModal;
    }

    public ArrayList<String> getSavedExamList() {
        return savedExamList;
    }

    public void setInstructionModal(InstructionModal instructionModal) {
        this.instructionModal = instructionModal;
    }

    public void setSavedExamList(ExamDataModal dataModal) {
        // An id already in the list is written back at the index found by binary search. Any
        // exception there is printed and the list is left as it was.
        try {
            if(!this.savedExamList.contains(dataModal.getId())) {
                this.savedExamList.add(dataModal.getId());
            }else {
                this.savedExamList.set(Collections.binarySearch(this.savedExamList, dataModal.getId()), dataModal.getId());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
