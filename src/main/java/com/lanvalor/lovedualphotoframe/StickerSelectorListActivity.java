/*
 * Builds a grid of sticker thumbnails in code rather than from a layout, with an adapter over
 * STICKERS. Tapping a cell sets an OK result holding that sticker's drawable id and closes the
 * screen, so the caller receives the id in its result handler.
 */
package com.lanvalor.lovedualphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid of the sticker images. A tap returns that drawable's id in the extra "res".
 */
public class StickerSelectorListActivity extends Activity {

    /**
     * Array order is grid order, and each drawable id also serves as the item id.
     */
    static final int[] STICKERS = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        // AUTO_FIT with a fixed column width fits as many columns as the screen width allows.
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.sticker_cell));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return STICKERS.length;
            }

            @Override
            public Object getItem(int position) {
                return STICKERS[position];
            }

            @Override
            public long getItemId(int position) {
                return STICKERS[position];
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when the grid offers one, so scrolling does not create
                // new views.
                ImageView view = convertView == null ? new ImageView(StickerSelectorListActivity.this) : (ImageView) convertView;
                // Each cell fills its column and is sticker_cell tall.
                view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.sticker_cell)));
                view.setImageResource(STICKERS[position]);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped drawable id goes back; the position is not returned.
                setResult(RESULT_OK, new Intent().putExtra("res", STICKERS[position]));
                finish();
            }
        });
        setContentView(grid);
    }
}
