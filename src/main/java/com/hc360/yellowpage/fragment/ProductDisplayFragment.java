/*
 * Shows one company's products in a grid, or a no-product layout when there are none. newInstance
 * packs the company into the arguments as a Serializable under "entity"; onCreateView reads it
 * back and calls bindProducts, so the fragment must be created through newInstance. onResume and
 * onPause report page time to the analytics agent.
 */
package com.hc360.yellowpage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ProductGridAdapter;
import com.hc360.yellowpage.entity.CompanyEneity;
import com.umeng.analytics.MobclickAgent;

public class ProductDisplayFragment extends Fragment {
	private View rootView;
	CompanyEneity company;
	public static Fragment newInstance(CompanyEneity eneity){
		ProductDisplayFragment frag=new ProductDisplayFragment();
		Bundle bundle=new Bundle();
		bundle.putSerializable("entity",eneity);
		frag.setArguments(bundle);

		return frag;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the root's layout parameters from the XML are not applied.
		rootView=inflater.inflate(R.layout.fragement_productdisplay_layout, null);
		 company= (CompanyEneity) getArguments().getSerializable("entity");
		bindProducts();
		return rootView;
		
	}

	/**
	 * Uses rootView, so it only works after onCreateView has inflated it.
	 */
	public void bindProducts(){
		GridView grid=(GridView)rootView.findViewById(R.id.fragement_productdisplay_grid);
		LinearLayout ll_no_product=(LinearLayout)rootView.findViewById(R.id.ll_no_product);
		// A null company, a null product list and an empty list all fall to the no-product branch.
		if(company!=null&&company.getProducts()!=null&&company.getProducts()!=null&&company.getProducts().size()>0){
			ll_no_product.setVisibility(View.GONE);
			grid.setAdapter(new ProductGridAdapter(getActivity(),company.getProducts()));
			grid.setOnItemClickListener(new ProductItemClickListener(ProductDisplayFragment.this));
		}else {
			ll_no_product.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
}
