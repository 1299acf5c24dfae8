package com.tortetix.sgch.module.web.fragment;

import app.net.HttpManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.ExtendedWebView;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;
import com.tortetix.sgch.module.base.fragment.BaseFragment;

import app.util2.TextHelper;

public class WebExtendedFragment extends BaseFragment {

	// Argument key holding the URL to load
	public static String urlKey = "url";

	public ExtendedWebView webView;

	@Override
	public void initViews() {
		webView = (ExtendedWebView) rootView.findViewById(R.id.webView);
		// Falls back to an empty string when no url argument was set.
		webView.loadUrl(HttpManager.getInstance().mapUrl(TextHelper.trimOrEmpty((String) getArgumentValue(urlKey, ""))));
	}

	@Override
	public int getLayoutId() {
		return R.layout.sgch_simple;
	}

	@Override
	public BaseModelBean[] getModelBeans() {
		// Looks the view up again instead of relying on initView, so the bean gets the web view
		// even if initViews has not run.
		webView = (ExtendedWebView) rootView.findViewById(R.id.webView);
		return new BaseModelBean[]{
				new ModelBeanWeb(ModelEnum.WEB, webView)
		};
	}

}
