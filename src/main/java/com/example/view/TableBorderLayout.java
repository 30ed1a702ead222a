package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableBorderLayout extends TableLayout{
	
	private Context mContext;
	private BaseAdapter mAdapter;
	private int column = 0; 

	public TableBorderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		setStretchAllColumns(true);
	}

	private void drawLayout() {
		removeAllViews();
		int realcount = mAdapter.getCount();
		// Round the cell count up to fill whole rows
		int count;
		if (realcount < column) {			
			count = column;
		} else if (realcount % column != 0) {
			// Rounds up to the next multiple of column, e.g. 7 items in 3 columns gives 7 - 1 + 3
			// = 9 cells.
			count = realcount  -  realcount % column + column;
		} else {
			count = realcount;
		}
		TableRow tableRow = null;
		for (int i= 0; i < count; i++) {
			View view;
			if (i >= realcount) {
				// Padding cell: keeps the row's layout but stays hidden
				view = mAdapter.getView(realcount - 1, null, null);
				view.setVisibility(View.INVISIBLE);
			} else {
				view = mAdapter.getView(i, null, null);
			}
			if (i % column == 0) {				
				tableRow = new TableRow(mContext);
			}
			if (tableRow != null) {				
				tableRow.addView(view);
			}
			// A row is attached when its first cell is added, and later cells go into the attached
			// row.
			if (i % column == 0) {				
				addView(tableRow, new TableLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
		
	}

	public void setAdapter(BaseAdapter adapter, int column) {
		// A null or empty adapter, or a column that is not positive (drawLayout takes
		// count % column), is ignored, so the old rows and column stay.
		if (adapter != null && adapter.getCount() != 0 && column > 0) {
			mAdapter = adapter;
			this.column = column;
			drawLayout();
		}
	}
	
	public void setAdapter(BaseAdapter adapter) {
		setAdapter(adapter, getColumn());
	}

	public int getColumn() {
		return column;
	}

	/**
	 * Takes effect only on the next setAdapter call.
	 */
	public void setColumn(int column) {
		this.column = column;
	}

}
