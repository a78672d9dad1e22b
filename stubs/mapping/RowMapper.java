// Stand-in for the chips layout manager's row strategy (ChipsLayoutManager IRowStrategy, implemented by
// app/storage/SqlEntityMapper): arranges the items of one row.
package mapping;

import java.util.List;

import layout.LayoutSpec;

public interface RowMapper {

    void arrange(LayoutSpec spec, List items);
}
