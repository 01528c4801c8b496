package com.selvelix.jdebugtool.ui;

/**
 * 异步任务，先按起止索引滚动文本区，再将插入符放到起点。
 */
final class CaretMoveTask implements Runnable {
    CaretMoveTask(final CodeTextPane pane, final int start, final int end) {
        this.owner = pane;
        this.start = start;
        this.end = end;
    }

    public final void run() {
        CodeTextPane.scrollCaretToRatio(owner, start, end);
        owner.setCaretPosition(start);
    }

    // 起止文本索引决定滚动范围，插入符最终置于 start。
    private final CodeTextPane owner;

    private int start;
    private int end;
}
