/*
 * Runnable that, when run, first scrolls its CodeTextPane through the static
 * CodeTextPane.scrollCaretToRatio using offset and ratio, and only then moves the caret to that
 * same offset.
 */
package com.selvelix.jdebugtool.ui;

/**
 * 异步任务，先按偏移与比例滚动文本区，再将插入符放到该偏移。
 */
final class CaretMoveTask implements Runnable {
    CaretMoveTask(final CodeTextPane pane, final int offset, final int ratio) {
        this.owner = pane;
        this.offset = offset;
        this.ratio = ratio;
    }

    public final void run() {
        CodeTextPane.scrollCaretToRatio(owner, offset, ratio);
        owner.setCaretPosition(offset);
    }

    // offset 为滚动到的文本偏移，插入符最终置于此处；ratio 决定它在可见区域中的位置。
    private final CodeTextPane owner;

    private int offset;
    private int ratio;
}
