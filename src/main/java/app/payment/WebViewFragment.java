/*
 * Shows web content in a WebView. It either loads an address directly or fetches HTML through a
 * view model and loads the result as data. The WebViewArgs stored in the arguments bundle set the
 * type, content and heading, and choose between showing an icon or a title link. Each getter reads
 * them afresh from the bundle. onCreateView sets up the WebView, binds the heading and starts
 * loading; showContent then wires the buttons and loads the content.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.WebContentBinding3;
import app.resource.DocumentViewModel;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.ScreenTracker;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.patient.rennevo.R;

public class WebViewFragment extends BaseScreenFragment {

    /**
     * Set through WebViewFragmentInjector; used to exit on an icon tap and to finish after a
     * browser has opened.
     */
    ScreenTracker navigator;

    private DocumentViewModel viewModel;

    public enum ContentType {
        URL,
        HTML
    }

    private WebContentBinding3 binding;

    private String getHeading() {
        WebViewArgs args = getArgs();
        // With no arguments this is empty. WebViewArgs built without a heading give null, which
        // TextUtils.isEmpty in bindHeading treats the same way.
        return args == null? "" : args.getHeading();
    }

    private ContentType getContentType() {
        WebViewArgs args = getArgs();
        return args == null? ContentType.URL : args.getType();
    }

    private String getContent() {
        WebViewArgs args = getArgs();
        return args == null ? "" : args.getContent();
    }

    private WebViewArgs getArgs() {
        Bundle args = getArguments();
        // Reads the key that buildArguments writes; both must stay "ARGS".
        return (args == null) ? null : (WebViewArgs) args.getSerializable("ARGS");
    }

    /**
     * Serializable so it can go into the arguments bundle; the shorter constructors default
     * heading to null and openInBrowser to false.
     */
    public static class WebViewArgs implements Serializable {
        private ContentType type;
        private String content;
        private String heading;
        private boolean openInBrowser;

        public WebViewArgs(ContentType type, String content) {
            this(type, content, null);
        }

        public WebViewArgs(ContentType type, String content, String heading) {
            this(type, content, heading, false);
        }

        public WebViewArgs(ContentType type, String content, String heading, boolean openInBrowser) {
            this.type = type;
            this.content = content;
            this.heading = heading;
            this.openInBrowser = openInBrowser;
        }

        ContentType getType() {
            return type;
        }

        String getHeading() {
            return heading;
        }

        String getContent() {
            return content;
        }
    }

    public static WebViewFragment newInstance(WebViewArgs args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(buildArguments(args));
        return fragment;
    }

    private static Bundle buildArguments(WebViewArgs args) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARGS", args);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_web_view, container, false);
        binding = (WebContentBinding3) androidx.databinding.DataBindingUtil.bind(result);

        // The client and settings are set before loadContent, so the first load already uses them.
        setupWebView();
        bindHeading();
        loadContent();

        return result;
    }

    private void bindHeading() {
        String heading = getHeading();
        if(TextUtils.isEmpty(heading)) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(heading);
        }
    }

    private void loadContent() {
        if(getContentType() == ContentType.HTML) {
            // The observer is tied to the view's lifecycle, so it stops when the view is
            // destroyed, while the view model itself is scoped to the activity. Each result it
            // receives goes through showContent.
            getViewModel().getResult().observe(getViewLifecycleOwner(), createContentObserver());
            getViewModel().load(getContent());
        } else {
            showContent(getContent());
        }
    }

    private DocumentViewModel getViewModel() {
        if(viewModel == null) {
            // Scoped to the activity and built with the factory injected into BaseScreenFragment,
            // so fragments of the same activity share one instance.
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(DocumentViewModel.class);
        }
        return viewModel;
    }

    private Observer<String> createContentObserver() {
        return new Observer<String>() {
            @Override
            public void onChanged(final String content) {
                showContent(content);
            }
        };
    }

    private void showContent(String content) {
        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigator.exit();
            }
        });

        WebViewArgs args = getArgs();
        // With no arguments, these views keep the visibility the layout gives them.
        if(args != null) {
            // With openInBrowser the icon and spacer show and the title is hidden. Otherwise the
            // title shows, and a tap on it opens the content outside the app.
            if(args.openInBrowser) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.spacer.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.iconImage.setVisibility(View.GONE);
                binding.spacer.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setOnClickListener(v -> openExternally(content, v));
            }
        }

        loadIntoWebView(content);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.setWebViewClient(new ProgressWebViewClient(binding.progressBar));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
    }

    private void loadIntoWebView(String content) {
        // The type is read again from the arguments, so HTML fetched by the view model is loaded
        // as data and a URL as an address.
        if(getContentType().equals(ContentType.URL)) {
            binding.webView.loadUrl(content);
        } else if(getContentType().equals(ContentType.HTML)) {
            binding.webView.loadData(content, "text/html; charset=utf-8", "UTF-8");
        }
    }

    /**
     * Used only as the callback in openExternally, to record that no browser was found.
     */
    private static void markBrowserMissing(AtomicBoolean default_) {
        default_.set(true);
    }

    private class ProgressWebViewClient extends WebViewClient {
        private ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            // intent:// links are handed over to the system
            Uri uri = Uri.parse(url);
            if ("intent".equalsIgnoreCase(uri.getScheme())) {
                try {
                    // The parsed intent gets the BROWSABLE category and loses any explicit
                    // component and selector. The system then resolves it only against activities
                    // that accept browsable links.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    // no application can handle this link
                }
                // Stops the WebView so it does not try to show the intent address itself.
                view.stopLoading();
            } else {
                // Other addresses load in this WebView; returning true below means the WebView
                // does not also load them on its own.
                view.loadUrl(url);
            }
            return true;
        }
    }

    private void openExternally(String url, View view) {
        // A holder the lambda can write to. It is read right after openUrl returns, so only a
        // callback run during that call is seen.
        AtomicBoolean default_ = new AtomicBoolean(false);
        AndroidUtils.openUrl(getActivity(), "", url, () -> markBrowserMissing(default_));
        // If no browser was found, an error snackbar is shown and the screen stays; otherwise the
        // navigator finishes the chain.
        if(default_.get()) {
            default_.set(false);
            SnackbarHelper.showError(getView(), getString(R.string.error_no_browser)).show();
        } else {
            navigator.finishChain();
        }
    }
}
