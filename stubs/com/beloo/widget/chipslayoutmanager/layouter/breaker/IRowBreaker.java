// Stand-in for ChipsLayoutManager's IRowBreaker (com.beloo.widget:ChipsLayoutManager, not served by Maven Central):
// whether the row ends after the item at a position.
package com.beloo.widget.chipslayoutmanager.layouter.breaker;

public interface IRowBreaker {
    boolean isItemBreakRow(int position);
}
