/*
 * Runs three seconds after a pull: it hides the spinner, then reloads, and the new page start
 * shows the spinner again until the load finishes.
 */
package com.lorvinia.englishvideo.fragment;

class RefreshStopper implements Runnable {
    final FacebookRefreshListener refreshListener;

    RefreshStopper(FacebookRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.facebook.swipeRefreshLayout.setRefreshing(false);
        refreshListener.facebook.webView.reload();
    }
}
