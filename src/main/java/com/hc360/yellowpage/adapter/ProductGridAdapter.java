/*
 * Fills a grid of product cells, each showing a product's title, its price and a sized thumbnail
 * loaded by ImageLoader. At most ten products are shown, and cell views are reused through a
 * ProductViewHolder kept in the view's tag.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CompanyEneity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductGridAdapter extends BaseAdapter {

	ArrayList<CompanyEneity.ProductInfoEneity> products = new ArrayList<>();
	private Context context;

	public ProductGridAdapter(FragmentActivity context, ArrayList<CompanyEneity.ProductInfoEneity> products) {
		this.context = context;
		this.products = products;
	}

	@Override
	public int getCount() {
		// Caps the grid at ten cells: 15 products show 10 cells and 4 products show 4.
		return products.size() <= 10 ? products.size() : 10;
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		// A new cell is inflated and its views looked up only when no recycled view is passed in;
		// otherwise the holder stored in the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.productdisplay_grid_item, null);
			holder = new ProductViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.product_item_img);
			holder.name = (TextView) convertView.findViewById(R.id.product_tv_name);
			holder.price = (TextView) convertView.findViewById(R.id.product_tv_price);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		holder.name.setText(products.get(position).getTitle());
		holder.price.setText(products.get(position).getPrice());
		// Every ".png" in the URL is replaced with "..180X180.png", so "p/x.png" becomes
		// "p/x..180X180.png". URLs without ".png" pass through unchanged, and a null URL throws.
		ImageLoader.getInstance().displayImage(products.get(position).getImageUrl().replace(".png", "..180X180.png"), holder.image);
		return convertView;
	}

	private class ProductViewHolder {
		private ImageView image;
		private TextView name, price;
	}

}
