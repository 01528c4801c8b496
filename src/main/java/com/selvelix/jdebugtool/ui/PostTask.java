/*
 * Runnable that holds one entry: key, value, label, time and a ValueFormatter. When run, it passes
 * all five unchanged to addEntry on the object that SwingCallbackDispatcher.getMainWindow returns
 * for its owner.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.ValueFormatter;

/**
 * 异步任务，将一条记录及其格式化器转交给数据模型。
 */
final class PostTask implements Runnable {
    PostTask(final SwingCallbackDispatcher owner, final String key,
            final String value, final String label, final long time,
            final ValueFormatter formatter) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.label = label;
        this.time = time;
        this.formatter = formatter;
    }

    //调用数据模型处理逻辑
    public final void run() {
        // The target is looked up when the task runs, not when it is built, so the entry goes to
        // whatever getMainWindow returns at that moment.
        SwingCallbackDispatcher.getMainWindow(owner).addEntry(key, value, label, time, formatter);
    }

    private final SwingCallbackDispatcher owner;
    private ValueFormatter formatter;
    private String key;
    private long time;
    private String value;
    private String label;
}
