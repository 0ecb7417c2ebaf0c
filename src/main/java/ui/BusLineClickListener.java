package ui;

import android.view.View;

import favorite.BusLineAdapter;

// The click listener BusLineAdapter sets on each row: it hands the click to BusLineAdapter.onItemClick. kind is the
// number the minified build used to tell its merged click lambdas apart; the adapter passes 1.
public final class BusLineClickListener implements View.OnClickListener {
    private final BusLineAdapter.BusLineViewHolder holder;
    private final BusLineAdapter adapter;

    public BusLineClickListener(BusLineAdapter.BusLineViewHolder holder, int kind, BusLineAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BusLineAdapter.onItemClick(holder, adapter, v);
    }
}
