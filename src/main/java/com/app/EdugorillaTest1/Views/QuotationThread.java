package com.app.EdugorillaTest1.Views;

// Shows a new quotation on the intro screen every three seconds until interrupted
class QuotationThread extends Thread {
    private final IntroActivity activity;

    public QuotationThread(final IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The loop checks the thread stored in activity.thread, which is this thread. An
            // interrupt during sleep leaves the loop through the catch below.
            while (!activity.thread.isInterrupted()) {
                // Text views may only be changed on the UI thread, so each update is posted there.
                activity.runOnUiThread(() -> activity.tv_quotation.setText(activity.quotation.getQuotation()));
                Thread.sleep(3000);
            }
        } catch (final InterruptedException e) {
        }
    }
}
