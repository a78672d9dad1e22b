/*
 * One process-wide holder for the loaded test and its instructions, reached through INSTANCE.
 */
package com.app.EdugorillaTest1.Helpers;

import com.app.EdugorillaTest1.Modals.InstructionModal.InstructionModal;
import com.app.EdugorillaTest1.Modals.TestModals.AllTestData;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a loaded test to MainTestEngine within the process: the data is too large for an intent,
 * so the starter keeps it here and passes the returned sync code as "bigdata:synccode".
 */
public final class ResultIPC {
    public static final ResultIPC INSTANCE = new ResultIPC();

    private final Map<Integer, AllTestData> largeData = new HashMap<>();
    private int sync;
    private InstructionModal instructionModal;

    private ResultIPC() {
    }

    public synchronized int setLargeData(AllTestData data) {
        // Only the newest test is kept: the map is cleared first, so an older sync code now
        // returns null.
        largeData.clear();
        // The code rises by one on each call, so successive tests get 1, 2, 3 and a stale code
        // never matches a new test.
        largeData.put(++sync, data);
        return sync;
    }

    public synchronized AllTestData getLargeData(int sync) {
        return largeData.get(sync);
    }

    public InstructionModal getInstructionModal() {
        return instructionModal;
    }

    /**
     * The instruction data has no sync code; each set replaces the last one.
     */
    public void setInstructionModal(InstructionModal instructionModal) {
        this.instructionModal = instructionModal;
    }
}
