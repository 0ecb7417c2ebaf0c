package ui;

import android.view.View;

import favorite.BusLineAdapter;

// The click listener BusLineAdapter sets on each row: it hands the click to BusLineAdapter.onItemClick.
public final class BusLineClickListener implements View.OnClickListener {
    private final BusLineAdapter.BusLineViewHolder holder;
    private final BusLineAdapter adapter;

    public BusLineClickListener(BusLineAdapter.BusLineViewHolder holder, BusLineAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BusLineAdapter.onItemClick(holder, adapter, v);
    }
}
