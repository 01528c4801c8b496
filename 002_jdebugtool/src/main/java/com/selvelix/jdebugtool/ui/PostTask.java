package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.ValueFormatter;

/**
 * 异步任务，将一条记录及其格式化器转交给数据模型。
 */
final class PostTask implements Runnable {
    PostTask(final SwingCallbackDispatcher scb, final String key,
            final String method, final String result, final long time,
            final ValueFormatter vp) {
        this.owner = scb;
        this.key = key;
        this.value = method;
        this.label = result;
        this.time = time;
        this.formatter = vp;
    }

    //调用数据模型处理逻辑
    public final void run() {
        SwingCallbackDispatcher.getMainWindow(owner).addEntry(key, value, label, time, formatter);
    }

    private final SwingCallbackDispatcher owner;
    private ValueFormatter formatter;
    private String key;
    private long time;
    private String value;
    private String label;
}
