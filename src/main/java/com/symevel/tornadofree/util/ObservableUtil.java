package com.symevel.tornadofree.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public class ObservableUtil {

  /**
   * Runs the upstream work, such as a network call, on the io scheduler instead of the caller's
   * thread.
   */
  public static <T> ObservableTransformer<T, T> applyWorkerSchedulers() {
    return upstream -> upstream.subscribeOn(Schedulers.io());
  }
}
