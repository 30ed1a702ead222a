/*
 * Shows one selected menu entry under four tabs: intro, apply, charge and a fourth tab whose image
 * varies. Each tab replaces the fragment in f_activity_foreignexchangedetails. The mainmenu, index
 * and position extras come from the launching intent. The tab contents come from the child menu
 * list that Foreign_ExchangeActivity stored in MyApp, and each tab passes one child's getContent()
 * to its fragment under the key "Childmenu". With index 1 the four tabs use children 0, 1, 2 and
 * 3; with any other index they use 0, 2, 3 and 1. So the list must hold at least four entries.
 * Position and index together only pick the fourth tab's image. The intro tab is shown on start.
 */
package com.example.foreignexchange;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fragment.ApplyFragment;
import com.example.fragment.ProjectchargeFragment;
import com.example.fragment.ProjectintroFragment;
import com.example.fragment.SuccessexFragment;
import com.example.main.MyApp;
import com.example.mzl.R;

public class Foreign_ExchangeDetailsActivity extends FragmentActivity implements
		View.OnClickListener {

	private TextView tv_base_view1;
	private String mainmenu;
	/**
	 * Overwritten from the intent in onCreate. The title image is set only for 1 or 2; any other
	 * value leaves the layout's own background.
	 */
	private int index = -1;
	private int position = 0;
	private TextView tv_activity_foreignexchangedetails_mainmenu;
	private RelativeLayout rl_activity_foreignexchangedetails_projectintro;
	private RelativeLayout rl_activity_foreignexchangedetails_apply;
	private ImageView b_activity_foreignexchangedetails_projectintro;
	private ImageView b_activity_foreignexchangedetails_apply;
	private ImageView b_activity_foreignexchangedetails_projectcharge;
	private FragmentManager manager;
	private FragmentTransaction transaction;
	private RelativeLayout rl_activity_foreignexchangedetails_projectcharge;
	private RelativeLayout rl_activity_foreignexchangedetails_successex;
	private ImageView iv_activity_foreignexchangedetails_title;
	private ImageView b_activity_foreignexchangedetails_successex;
	private MyApp app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() must return a bundle; Foreign_ExchangeActivity puts all three extras.
		mainmenu = getIntent().getExtras().getString("mainmenu");
		index = getIntent().getExtras().getInt("index");
		position = getIntent().getExtras().getInt("position");
		app = (MyApp) getApplicationContext();
		// Must precede init, which looks up views in this layout.
		setContentView(R.layout.activity_foreignexchangedetails);
		init();
	}

	private void init() {
		tv_base_view1 = (TextView) findViewById(R.id.tv_base_view1);
		tv_base_view1.setText(getString(R.string.Foreign_Exchange));
		tv_activity_foreignexchangedetails_mainmenu = (TextView) findViewById(R.id.tv_activity_foreignexchangedetails_mainmenu);
		tv_activity_foreignexchangedetails_mainmenu.setText(mainmenu);
		rl_activity_foreignexchangedetails_projectintro = (RelativeLayout) findViewById(R.id.rl_activity_foreignexchangedetails_projectintro);
		rl_activity_foreignexchangedetails_apply = (RelativeLayout) findViewById(R.id.rl_activity_foreignexchangedetails_apply);
		rl_activity_foreignexchangedetails_projectcharge = (RelativeLayout) findViewById(R.id.rl_activity_foreignexchangedetails_projectcharge);
		rl_activity_foreignexchangedetails_successex = (RelativeLayout) findViewById(R.id.rl_activity_foreignexchangedetails_successex);
		b_activity_foreignexchangedetails_projectintro = (ImageView) findViewById(R.id.b_activity_foreignexchangedetails_projectintro);
		b_activity_foreignexchangedetails_apply = (ImageView) findViewById(R.id.b_activity_foreignexchangedetails_apply);
		b_activity_foreignexchangedetails_projectcharge = (ImageView) findViewById(R.id.b_activity_foreignexchangedetails_projectcharge);
		b_activity_foreignexchangedetails_successex = (ImageView) findViewById(R.id.b_activity_foreignexchangedetails_successex);
		iv_activity_foreignexchangedetails_title = (ImageView) findViewById(R.id.iv_activity_foreignexchangedetails_title);
		if (index == 1) {
			iv_activity_foreignexchangedetails_title
					.setBackgroundResource(R.drawable.exchangestu1);
		} else if (index == 2) {
			iv_activity_foreignexchangedetails_title
					.setBackgroundResource(R.drawable.exchangestu2);
		}
		rl_activity_foreignexchangedetails_projectintro.setOnClickListener(this);
		rl_activity_foreignexchangedetails_apply.setOnClickListener(this);
		rl_activity_foreignexchangedetails_projectcharge
				.setOnClickListener(this);
		rl_activity_foreignexchangedetails_successex.setOnClickListener(this);
		/** 建立Fragment的管理者 **/
		manager = getSupportFragmentManager();
		ProjectintroFragment projectintroFragment = new ProjectintroFragment();
		Bundle bundle = new Bundle();
		// Picks the fourth tab's unhighlighted image. Position 1 with index 1 gives schoollist,
		// any other position with index 1 gives successex, and any other index gives procycle
		// whatever the position. Each onClick case repeats this so the image stays consistent.
		if (position == 1) {
			if (index == 1) {
				b_activity_foreignexchangedetails_successex
						.setBackgroundResource(R.drawable.schoollist);
			} else {
				b_activity_foreignexchangedetails_successex
						.setBackgroundResource(R.drawable.procycle);
			}

		} else {
			if (index == 1) {
				b_activity_foreignexchangedetails_successex
						.setBackgroundResource(R.drawable.successex);
			} else {
				b_activity_foreignexchangedetails_successex
						.setBackgroundResource(R.drawable.procycle);
			}

		}
		// The intro tab uses child 0 for every index.
		bundle.putSerializable("Childmenu", app.getChildmenuData().get(0)
				.getContent());
		projectintroFragment.setArguments(bundle);

		transaction = manager.beginTransaction();
		transaction.replace(R.id.f_activity_foreignexchangedetails,
				projectintroFragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // 设置切换动画
		// Because every tab switch also adds to the back stack, the back key first undoes fragment
		// replacements in reverse order before it closes the activity.
		transaction.addToBackStack(null); // 添加到回退栈当中（并非是界面跳转，只是每个Fragment的变换）
		transaction.commit(); // 提交当前的事务

	}

	/**
	 * Finishes the activity at once, bypassing the fragment back stack that the system back key
	 * walks through.
	 */
	public void back(View v) {
		finish();

	}

	@Override
	public void onClick(View v) {
		// Each case sets the tab images, with the "1" drawable marking the selected tab. It then
		// builds that tab's fragment with one child's content and replaces the current fragment.
		switch (v.getId()) {
		case R.id.rl_activity_foreignexchangedetails_projectintro:
			b_activity_foreignexchangedetails_projectintro
					.setBackgroundResource(R.drawable.prointro1);
			b_activity_foreignexchangedetails_apply
					.setBackgroundResource(R.drawable.apply);
			b_activity_foreignexchangedetails_projectcharge
					.setBackgroundResource(R.drawable.profee);
			// Intro content is always child 0, so unlike the other tabs, this case ignores both
			// position and index when choosing content.
			ProjectintroFragment projectintroFragment = new ProjectintroFragment();
			Bundle bundle = new Bundle();
			if (position == 1) {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.schoollist);
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle);
				}

			} else {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.successex);
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle);
				}

			}
			bundle.putSerializable("Childmenu", app.getChildmenuData().get(0)
					.getContent());
			projectintroFragment.setArguments(bundle);

			transaction = manager.beginTransaction();
			transaction.replace(R.id.f_activity_foreignexchangedetails,
					projectintroFragment);
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // 设置切换动画
			transaction.addToBackStack(null); // 添加到回退栈当中（并非是界面跳转，只是每个Fragment的变换）
			transaction.commit(); // 提交当前的事务
			break;
		case R.id.rl_activity_foreignexchangedetails_apply:
			b_activity_foreignexchangedetails_projectintro
					.setBackgroundResource(R.drawable.prointro);
			b_activity_foreignexchangedetails_apply
					.setBackgroundResource(R.drawable.apply1);
			b_activity_foreignexchangedetails_projectcharge
					.setBackgroundResource(R.drawable.profee);
			ApplyFragment applyFragment = new ApplyFragment();
			Bundle bundle1 = new Bundle();
			// The apply tab takes child 1 when index is 1, otherwise child 2. For example, index 2
			// with position 1 gives the procycle image and child 2.
			if (position == 1) {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.schoollist);
					bundle1.putSerializable("Childmenu", app
							.getChildmenuData().get(1).getContent());
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle);
					bundle1.putSerializable("Childmenu", app
							.getChildmenuData().get(2).getContent());
				}

			} else {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.successex);
					bundle1.putSerializable("Childmenu", app
							.getChildmenuData().get(1).getContent());
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle);
					bundle1.putSerializable("Childmenu", app
							.getChildmenuData().get(2).getContent());
				}

			}
			applyFragment.setArguments(bundle1);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.f_activity_foreignexchangedetails,
					applyFragment);
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // 设置切换动画
			transaction.addToBackStack(null); // 添加到回退栈当中（并非是界面跳转，只是每个Fragment的变换）
			transaction.commit(); // 提交当前的事务
			break;
		case R.id.rl_activity_foreignexchangedetails_projectcharge:
			b_activity_foreignexchangedetails_projectintro
					.setBackgroundResource(R.drawable.prointro);
			b_activity_foreignexchangedetails_apply
					.setBackgroundResource(R.drawable.apply);
			b_activity_foreignexchangedetails_projectcharge
					.setBackgroundResource(R.drawable.profee1);
			ProjectchargeFragment projectchargeFragment = new ProjectchargeFragment();
			Bundle bundle2 = new Bundle();
			// The charge tab takes child 2 when index is 1, otherwise child 3. Position changes
			// only the fourth tab's image, not which child is sent.
			if (position == 1) {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.schoollist);
					bundle2.putSerializable("Childmenu", app
							.getChildmenuData().get(2).getContent());
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle);
					bundle2.putSerializable("Childmenu", app
							.getChildmenuData().get(3).getContent());
				}

			} else {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.successex);
					bundle2.putSerializable("Childmenu", app
							.getChildmenuData().get(2).getContent());
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle);
					bundle2.putSerializable("Childmenu", app
							.getChildmenuData().get(3).getContent());
				}
			}
			projectchargeFragment.setArguments(bundle2);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.f_activity_foreignexchangedetails,
					projectchargeFragment);
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // 设置切换动画
			transaction.addToBackStack(null); // 添加到回退栈当中（并非是界面跳转，只是每个Fragment的变换）
			transaction.commit(); // 提交当前的事务
			break;
		case R.id.rl_activity_foreignexchangedetails_successex:
			SuccessexFragment successexFragment = new SuccessexFragment();
			Bundle bundle3 = new Bundle();
			// Uses the highlighted ("1") form of the same image choice as the other tabs. Content
			// is child 3 when index is 1, otherwise child 1. For example, index 2 with any
			// position gives procycle1 and child 1.
			if (position == 1) {
				if (index == 1) {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.schoollist1);
					bundle3.putSerializable("Childmenu", app
							.getChildmenuData().get(3).getContent());
				} else {
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle1);
					bundle3.putSerializable("Childmenu", app
							.getChildmenuData().get(1).getContent());
				}

			} else {
				if (index == 1) {
					bundle3.putSerializable("Childmenu", app
							.getChildmenuData().get(3).getContent());
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.successex1);
				} else {
					bundle3.putSerializable("Childmenu", app
							.getChildmenuData().get(1).getContent());
					b_activity_foreignexchangedetails_successex
							.setBackgroundResource(R.drawable.procycle1);
				}
			}
			// The other three tabs are reset here after the fourth tab's image is set; the
			// ordering does not matter because they are separate views.
			b_activity_foreignexchangedetails_projectintro
					.setBackgroundResource(R.drawable.prointro);
			b_activity_foreignexchangedetails_apply
					.setBackgroundResource(R.drawable.apply);
			b_activity_foreignexchangedetails_projectcharge
					.setBackgroundResource(R.drawable.profee);
			successexFragment.setArguments(bundle3);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.f_activity_foreignexchangedetails,
					successexFragment);
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // 设置切换动画
			transaction.addToBackStack(null); // 添加到回退栈当中（并非是界面跳转，只是每个Fragment的变换）
			transaction.commit(); // 提交当前的事务
			break;
		default:
			break;
		}

	}

	/**
	 * Uses the CALL action, which places the call directly instead of opening the dialer, so
	 * Android requires the CALL_PHONE permission for it to start.
	 */
	public void callphone(View v) {
		
		Intent intent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:010-55501234"));
		startActivity(intent);
	}
}
