package com.rennevo.registration.fragment;

import androidx.fragment.app.Fragment;

import com.rennevo.login.MessageGateway;
import com.rennevo.login.SelectBranchView;

import java.util.ArrayList;
import java.util.List;

import app.model3.ConfigData;
import app.payment.BranchSelectFragment;
import app.study.presenter.ItemListPresenter;
import app.ui.selection.BranchAdapter;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

/**
 * Registration step after the practice search: lists the branches of the chosen practice (cached
 * by the search) and, once one is chosen, goes to online registration, the letter question or GP
 * linking with NHS login, as the presenter decides from the branch's registration status.
 */
public class SelectBranchFragment extends BranchSelectFragment implements SelectBranchView {

    ScreenTracker navigator;
    MessageGateway presenter;

    private final List<ConfigData> branches = new ArrayList<>();

    public static Fragment newInstance() {
        return new SelectBranchFragment();
    }

    @Override
    protected BranchAdapter createAdapter() {
        return new BranchAdapter(this::onBranchSelected);
    }

    @Override
    protected ItemListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean isFooterVisible() {
        return false;
    }

    @Override
    protected String getHeaderText() {
        return getString(R.string.text_linkage_practice_select_branch_title);
    }

    @Override
    public void showItems(List<? extends ConfigData> items) {
        branches.clear();
        branches.addAll(items);
        super.showItems(items);
    }

    /**
     * With a single branch the base list answers a tap with hideItems, without the branch: that
     * one branch is the choice.
     */
    @Override
    public void hideItems() {
        if (branches.size() == 1) {
            onBranchSelected(branches.get(0).getName());
        }
    }

    private void onBranchSelected(String branchId) {
        showProgress();
        presenter.selectBranch(branchId);
    }

    @Override
    public void openRegistration() {
        navigator.navigateTo("REGISTRATION_PERSONAL_DETAILS_SCREEN");
    }

    @Override
    public void showNoOnlineRegistration() {
        navigator.navigateTo("REGISTRATION_LETTER_QUESTION_SCREEN", true);
    }

    /**
     * The branch has no online registration of its own, but the account can link its GP with NHS
     * login.
     */
    @Override
    public void showTppEnabled() {
        navigator.navigateTo("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN");
    }

    @Override
    public void showTppDisabled() {
        openRegistration();
    }
}
