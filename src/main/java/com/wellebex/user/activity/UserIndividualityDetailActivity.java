/*
 * Edits one personalised service: its name, introduction, an on/off status toggle and up to three
 * rows, each with a count, a number of days, a price and a check box. At start it reads an
 * IndividualServiceRes from the intent extra "dcbRes". If that gives a non-empty dcbId it reloads
 * the service from the server before filling the form; otherwise it fills defaults. Saving goes
 * checkInfo, then saveRemind, then saveOrUpdataIndividualService, which copies the form into
 * fields and sends them. Deleting goes from the toolbar menu through a confirm dialog to
 * getServiceState. Each row keeps its checked state as a Boolean tag on its check image and its
 * loaded price object as a tag on the row container.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.IndividualServiceRequest;
import com.wellebex.bridge.response.individual.FrequencyPriceRes;
import com.wellebex.bridge.response.individual.IndividualServiceRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;
import com.wellebex.user.event.UserIndividualityRefreshEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to user status through WellebexUserManager so it can close itself on logout; it
 * registers in initLayout and unregisters in onDestroy.
 */
public class UserIndividualityDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private EditText serviceNameEt;
    @InjectView
    private EditText serviceIntroEt;

    @InjectView
    private TextView openServiceName;

    @InjectView
    private LinearLayout freqPriceContainerOne;
    @InjectView
    private LinearLayout freqPriceContainerTwo;
    @InjectView
    private LinearLayout freqPriceContainerThree;

    @InjectView
    private ToggleButton serviceTB;
    @InjectView
    private TextView saveBtn;

    /**
     * Set only when addDeleteMenu runs, so it stays null for recommended services and every use
     * checks for null.
     */
    private ActionMenuItemView deleteMenu;

    /**
     * Starts as the intent extra and is replaced by the server response in getIndividualService;
     * null means a brand-new service.
     */
    private IndividualServiceRes serviceRes;

    /**
     * A non-empty value marks an existing service; initViewData uses it to choose between loading
     * from the server and showing an empty form.
     */
    private String dcbId;
    /**
     * initViewData switches the toggle on and sets this to NORMAL, and nothing in setViewData
     * changes either, so each visit starts as NORMAL until the user taps the toggle.
     */
    private String dcbStatus;
    /**
     * These fields are filled from the form by getIndiServiceData just before a save, and
     * setViewData also copies them from loaded data.
     */
    private String serviceName;
    private String serviceIntroduction;
    private List<FrequencyPriceRes> frequencyPriceList;
    private String consType;
    private String isRecommend;

    /**
     * Both dialogs are built on first use and then reused; onDestroy dismisses them and sets them
     * to null so they do not outlive the window.
     */
    private MaterialDialog saveRemindDialog;
    private MaterialDialog deleteRemindDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_indi_detail_a1;
    }

    /**
     * getBundleData must run before initViewData, because initViewData reads serviceRes and dcbId
     * to decide whether to add the delete menu and whether to load from the server.
     */
    @Override
    protected void initLayout() {

        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);


        getBundleData();
        initViewData();

    }

    @Override
    protected void onDestroy() {

        // Pairs with the register call in initLayout so the manager does not keep calling a
        // destroyed activity.
        WellebexUserManager.getInstance().unRegister(this);

        if(saveRemindDialog!=null){
            saveRemindDialog.dismiss();
            saveRemindDialog = null;
        }
        if(deleteRemindDialog!=null){
            deleteRemindDialog.dismiss();
            deleteRemindDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Closes the edit screen as soon as the user logs out.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 获取intent传递的数据
     */
    private void getBundleData() {

        Intent intent = getIntent();
        // With no intent, or no "dcbRes" extra, serviceRes stays null and the screen behaves as a
        // new-service form.
        if (intent != null) {
            serviceRes = intent.getParcelableExtra("dcbRes");
        }
        if(serviceRes!=null){
            // dcbId comes only from the extra, so it is null whenever serviceRes is null.
            dcbId = serviceRes.getDcbId();
        }
    }


    /**
     * 初始化控件
     */
    private void initViewData(){

        serviceTB.setToggleOn();
        dcbStatus = UserEnums.DcbStatus.NORMAL.getStatus();

        // Each tap flips the toggle and dcbStatus together, so the status sent on save always
        // matches what the toggle shows.
        serviceTB.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(serviceTB.isToggleOn()){
                    dcbStatus = UserEnums.DcbStatus.STOPPED.getStatus();
                    serviceTB.setToggleOff();
                }else{
                    dcbStatus = UserEnums.DcbStatus.NORMAL.getStatus();
                    serviceTB.setToggleOn();
                }
            }
        });

        // All three check views share one listener, which tells them apart from the save button by
        // view id.
        freqPriceContainerOne.findViewById(R.id.freqPriceCheck).setOnClickListener(onClickListener);
        freqPriceContainerTwo.findViewById(R.id.freqPriceCheck).setOnClickListener(onClickListener);
        freqPriceContainerThree.findViewById(R.id.freqPriceCheck).setOnClickListener(onClickListener);

        // The save button's enabled state is kept up to date by setAddBtnStatus, so a tap here can
        // only happen once a name is typed and a row is checked.
        saveBtn.setOnClickListener(onClickListener);

        ((EditText)(freqPriceContainerOne.findViewById(R.id.costNumEt))).setFilters(inputFilters);
        ((EditText)(freqPriceContainerTwo.findViewById(R.id.costNumEt))).setFilters(inputFilters);
        ((EditText)(freqPriceContainerThree.findViewById(R.id.costNumEt))).setFilters(inputFilters);

        // Typing in the name field re-runs setAddBtnStatus, because a non-empty name is one
        // condition for enabling save.
        serviceNameEt.addTextChangedListener(textWatcher);

        //没有推荐标识或者推荐标识为N时添加删除菜单
        if(serviceRes==null || serviceRes.getIsRecommend()==null || "N".equals(serviceRes.getIsRecommend())){
            // The delete menu and the introduction link are added only for a new service or one
            // whose isRecommend is null or "N"; recommended services get neither.
            addDeleteMenu();
        }

        // An existing service shows the delete item and loads fresh data; a new one hides it and
        // fills the defaults straight away.
        if(!TextUtils.isEmpty(dcbId)){
            if(deleteMenu!=null) {
                deleteMenu.setVisibility(View.VISIBLE);
            }
            getIndividualService();
        }else{
            if(deleteMenu!=null) {
                deleteMenu.setVisibility(View.GONE);
            }
            setViewData();
        }
    }


    //设置删除菜单
    private void addDeleteMenu(){
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_delete);

        // The menu item's view is looked up after inflateMenu, because it only exists in the
        // toolbar once the menu has been inflated.
        deleteMenu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarDeleteBtn);
        // Any menu item opens the delete confirmation, since the inflated menu is the only menu on
        // this toolbar.
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                deleteRemind();

                return false;
            }
        });


        // Opens the service introduction as an article, passing its introduction text as the
        // article URL; it does nothing for a new service because there is no serviceRes to read.
        openServiceName.setOnClickListener(v -> {
            if(serviceRes==null){
                return;
            }
            RequestParams2 params = new RequestParams2();
            params.put("articleTitle", getString(R.string.wellebex_user_service_intro_hint));
            params.put("articleUrl", serviceRes.getServiceIntroduction());
            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(),params);

        });
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // findViewById on each row returns the view whose id is R.id.freqPriceCheck, so all
            // three comparisons test the same id; any other id falls through to the save-button
            // check.
            int id = v.getId();
            if(id!=freqPriceContainerOne.findViewById(R.id.freqPriceCheck).getId() && id!=freqPriceContainerTwo.findViewById(R.id.freqPriceCheck).getId() && id!=freqPriceContainerThree.findViewById(R.id.freqPriceCheck).getId()){
                if(id == R.id.saveBtn){
                    // Only a form that passes checkInfo reaches saveRemind; checkInfo shows its
                    // own toast when it fails.
                    if(checkInfo()){
                        saveRemind();
                    }
                }
            }else{
                // The check image sits inside the tapped check view, so flipping it here changes
                // the state that getCheckStatus reads for that row.
                setImageView((ImageView) v.findViewById(R.id.checkImage));
                setAddBtnStatus();
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the finished text matters, so the other two callbacks are left empty.
            setAddBtnStatus();
        }
    };

    //限制整数位数，小数点后两位
    InputFilter[] inputFilters = new InputFilter[]{new InputFilter(){

        // Keeps prices to intCount whole digits and two decimals. Returning "" drops the typed
        // text, and null keeps it. Deletions still go through because their source is already
        // empty. Suppose intCount is 5: "." into an empty field becomes "0."; "12.34" rejects a
        // digit typed after the dot but still accepts one before it; "12345" with no dot rejects
        // every insertion, a dot included.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source.equals(".") && dest.toString().length() == 0){
                return "0.";
            }
            int intCount = getResources().getInteger(R.integer.wellebex_user_indi_service_cost_length);

            if(dest.toString().contains(".")){
                int index = dest.toString().indexOf(".");
                if(index == intCount){
                    return "";
                }else {
                    // The substring starts at the dot, so its length is one more than the number
                    // of decimals; 3 means two decimals are already present.
                    int decimalCount = dest.toString().substring(index).length();
                    if(dstart > index && decimalCount == 3){
                        return "";
                    }else{
                        return null;
                    }
                }
            }else{
                if(dest.length() == intCount){
                    return "";
                }
            }
            return null;
        }
    }};


    /**
     * Must run right before the save request, since the request reads these fields instead of the
     * views.
     */
    private void getIndiServiceData(){

        serviceName = serviceNameEt.getText().toString().trim();
        serviceIntroduction = serviceIntroEt.getText().toString().trim();

        frequencyPriceList = getFreqPriceList();

        // A new service has no type of its own yet, so null is sent.
        consType = serviceRes==null ? null : serviceRes.getConsType();

        // A new service is sent as not recommended; an existing one keeps its loaded flag, which
        // may be null.
        isRecommend = serviceRes==null ? "N" : serviceRes.getIsRecommend();

    }


    /**
     * Returns the checked rows that have at least one non-empty field, in row order, so if row one
     * is skipped row two becomes index 0. It returns null, not an empty list, when nothing
     * qualifies.
     */
    private List<FrequencyPriceRes> getFreqPriceList(){

        FrequencyPriceRes freqPriceOne = getFreqPrice(freqPriceContainerOne);
        FrequencyPriceRes freqPriceTwo = getFreqPrice(freqPriceContainerTwo);
        FrequencyPriceRes freqPriceThree = getFreqPrice(freqPriceContainerThree);

        List<FrequencyPriceRes> frequencyPriceList = null;

        if(getCheckStatus(freqPriceContainerOne) && freqPriceOne!=null){
            frequencyPriceList = new ArrayList<>();
            frequencyPriceList.add(freqPriceOne);
        }
        if(getCheckStatus(freqPriceContainerTwo) && freqPriceTwo!=null){
            if(frequencyPriceList==null){
                frequencyPriceList = new ArrayList<>();
            }
            frequencyPriceList.add(freqPriceTwo);
        }

        if(getCheckStatus(freqPriceContainerThree) && freqPriceThree!=null){
            if(frequencyPriceList==null){
                frequencyPriceList = new ArrayList<>();
            }
            frequencyPriceList.add(freqPriceThree);
        }

        return frequencyPriceList;
    }


    /**
     * Reuses the FrequencyPriceRes stored on the row by setFreqPrice, so fields that object
     * already holds stay in place and the object itself is changed. Otherwise a new one is made.
     */
    private FrequencyPriceRes getFreqPrice(LinearLayout mLine){

        FrequencyPriceRes freqPrice;

        if(mLine.getTag()!=null && mLine.getTag() instanceof FrequencyPriceRes){
            freqPrice = (FrequencyPriceRes) mLine.getTag();
        }else{
            freqPrice = new FrequencyPriceRes();
        }

        String num = ((EditText)mLine.findViewById(R.id.stripNumEt)).getText().toString();
        String day = ((EditText)mLine.findViewById(R.id.dayNumEt)).getText().toString();
        String cost = ((EditText)mLine.findViewById(R.id.costNumEt)).getText().toString();

        //全空
        if(StringUtils.isEmpty(num) && StringUtils.isEmpty(day) && StringUtils.isEmpty(cost)){
            return null;
        }else{
            try {
                // Empty text becomes null. The setters run in order, so if one parse throws, the
                // earlier values are kept, the rest stay as they were, and the object is still
                // returned. For example, num "12" with day "" gives serviceNum 12 and serviceDays
                // null, and a cost of "0." parses to 0.0.
                freqPrice.setServiceNum(StringUtils.isEmpty(num) ? null : Integer.parseInt(num));
                freqPrice.setServiceDays(StringUtils.isEmpty(day) ? null : Integer.parseInt(day));
                freqPrice.setServicePrice(StringUtils.isEmpty(cost) ? null : Double.parseDouble(cost));
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
        }
        return freqPrice;
    }


    /**
     * Checks counts, then days, then prices, looking only at checked rows. It returns false at the
     * first rule broken, with a toast. Counts must be 10 to 10000, days 1 to 365, and prices at
     * most 100000 with no lower bound. The && skips unchecked rows, so their text is never parsed.
     * Text that is not a number lands in the catch, which logs it and returns false with no toast.
     */
    private boolean checkInfo(){

        boolean freqPriceOnestatus = getCheckStatus(freqPriceContainerOne);
        boolean freqPriceTwostatus = getCheckStatus(freqPriceContainerTwo);
        boolean freqPriceThreestatus = getCheckStatus(freqPriceContainerThree);

        String strip1 = ((EditText)freqPriceContainerOne.findViewById(R.id.stripNumEt)).getText().toString().trim();
        String strip2 = ((EditText)freqPriceContainerTwo.findViewById(R.id.stripNumEt)).getText().toString().trim();
        String strip3 = ((EditText)freqPriceContainerThree.findViewById(R.id.stripNumEt)).getText().toString().trim();

        try {
            // The empty test comes first so that the parses in the later branches never see an
            // empty string from a checked row.
            if((freqPriceOnestatus && StringUtils.isEmpty(strip1))
                    || (freqPriceTwostatus && StringUtils.isEmpty(strip2))
                    ||(freqPriceThreestatus && StringUtils.isEmpty(strip3))){
                ToastHelper.show(UserIndividualityDetailActivity.this,"条数不能为空");
                return false;
            }else if((freqPriceOnestatus && Integer.parseInt(strip1)>10000) || (freqPriceTwostatus && Integer.parseInt(strip2)>10000) || (freqPriceThreestatus && Integer.parseInt(strip3) > 10000)){
                ToastHelper.show(UserIndividualityDetailActivity.this,"条数不可超过10000");
                return false;
            }else if((freqPriceOnestatus && Integer.parseInt(strip1)<10) || (freqPriceTwostatus && Integer.parseInt(strip2)<10) || (freqPriceThreestatus && Integer.parseInt(strip3) <10)){
                ToastHelper.show(UserIndividualityDetailActivity.this,"条数不可低于10");
                return false;
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
            return false;
        }

        String days1 = ((EditText)freqPriceContainerOne.findViewById(R.id.dayNumEt)).getText().toString().trim();
        String days2 = ((EditText)freqPriceContainerTwo.findViewById(R.id.dayNumEt)).getText().toString().trim();
        String days3 = ((EditText)freqPriceContainerThree.findViewById(R.id.dayNumEt)).getText().toString().trim();

        try {
            if((freqPriceOnestatus && StringUtils.isEmpty(days1))
                    || (freqPriceTwostatus && StringUtils.isEmpty(days2))
                    ||(freqPriceThreestatus && StringUtils.isEmpty(days3))){
                ToastHelper.show(UserIndividualityDetailActivity.this,"天数不能为空");
                return false;
            }else if((freqPriceOnestatus && Integer.parseInt(days1)>365) || (freqPriceTwostatus && Integer.parseInt(days2)>365) || (freqPriceThreestatus && Integer.parseInt(days3)>365)){
                ToastHelper.show(UserIndividualityDetailActivity.this,"不可超过365天");
                return false;
            }else if((freqPriceOnestatus && Integer.parseInt(days1)<1) || (freqPriceTwostatus && Integer.parseInt(days2)<1) || (freqPriceThreestatus && Integer.parseInt(days3)<1)){
                ToastHelper.show(UserIndividualityDetailActivity.this,"不可少于1天");
                return false;
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
            return false;
        }

        String cost1 = ((EditText)freqPriceContainerOne.findViewById(R.id.costNumEt)).getText().toString().trim();
        String cost2 = ((EditText)freqPriceContainerTwo.findViewById(R.id.costNumEt)).getText().toString().trim();
        String cost3 = ((EditText)freqPriceContainerThree.findViewById(R.id.costNumEt)).getText().toString().trim();

        try {
            if((freqPriceOnestatus && StringUtils.isEmpty(cost1))
                    || (freqPriceTwostatus && StringUtils.isEmpty(cost2))
                    ||(freqPriceThreestatus && StringUtils.isEmpty(cost3))){
                ToastHelper.show(UserIndividualityDetailActivity.this,"价格不能为空");
                return false;
            }else if((freqPriceOnestatus && Double.parseDouble(cost1)>100000) || (freqPriceTwostatus && Double.parseDouble(cost2)>100000) || (freqPriceThreestatus && Double.parseDouble(cost3)>100000)){
                ToastHelper.show(UserIndividualityDetailActivity.this,"价格不可超过100000");
                return false;
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
            return false;
        }


        return true;

    }

    /**
     * 判断并设置保存按钮
     */
    private void setAddBtnStatus(){

        // Save needs only a trimmed name and at least one checked row; the contents of the rows
        // are checked later by checkInfo.
        String serviceNameStr = serviceNameEt.getText().toString().trim();
        boolean freqPriceOnestatus = getCheckStatus(freqPriceContainerOne);
        boolean freqPriceTwostatus = getCheckStatus(freqPriceContainerTwo);
        boolean freqPriceThreestatus = getCheckStatus(freqPriceContainerThree);

        boolean addBtnEnable = (!StringUtils.isEmpty(serviceNameStr) && (freqPriceOnestatus || freqPriceTwostatus || freqPriceThreestatus));

        saveBtn.setEnabled(addBtnEnable);

    }

    private boolean getCheckStatus(LinearLayout freqPriceContainer){
        boolean flag = false;
        // A view with no Boolean tag counts as unchecked, which is the state of every row before
        // setImageView first runs on it.
        Object tag = freqPriceContainer.findViewById(R.id.freqPriceCheck).findViewById(R.id.checkImage).getTag();
        if(tag instanceof Boolean){
            flag = (Boolean) tag;
        }
        return  flag;
    }


    /**
     * 填充数据
     */
    private void setViewData(){

        // The default label is set before the null check, so a new service still shows it.
        openServiceName.setText(getResources().getString(R.string.wellebex_user_open_this_service_hint,"此服务"));

        if(serviceRes==null){
            return;
        }

        // Copies the loaded values into the fields so the form and the data that will be saved
        // start from the same source.
        dcbId = serviceRes.getDcbId();
        serviceName = serviceRes.getServiceName();
        serviceIntroduction = serviceRes.getServiceIntroduction();
        frequencyPriceList = serviceRes.getFrequencyPriceList();


        serviceIntroEt.setText(serviceIntroduction);

        if (!TextUtils.isEmpty(serviceName)){
            openServiceName.setText(getResources().getString(R.string.wellebex_user_open_this_service_hint,serviceName));
        }else {// 界面默认显示
            openServiceName.setText(getResources().getString(R.string.wellebex_user_open_this_service_hint, "此服务"));
        }
        serviceNameEt.setText(serviceName);
        // With no price list, each row still goes through setFreqPrice, which clears its fields
        // and flips its check box.
        if (InputValidator.isListEmpty(frequencyPriceList)) {

            setFreqPrice(freqPriceContainerOne, null);

            setFreqPrice(freqPriceContainerTwo, null);

            setFreqPrice(freqPriceContainerThree, null);

        }else{
            // Entries past the third are ignored. Rows with no entry are left untouched and stay
            // unchecked, so a one-entry list fills and checks only row one.
            for(int i=0;i<frequencyPriceList.size();i++){
                FrequencyPriceRes frequencyPrice = frequencyPriceList.get(i);
                if(i == 0){
                    setFreqPrice(freqPriceContainerOne, frequencyPrice);
                }else if(i == 1){
                    setFreqPrice(freqPriceContainerTwo, frequencyPrice);
                }else if(i == 2){
                    setFreqPrice(freqPriceContainerThree, frequencyPrice);
                }
            }
        }

        // Re-evaluates save after setText has filled the name and rows, since the rows' check
        // state is changed by setFreqPrice rather than by clicks.
        setAddBtnStatus();


    }

    /**
     * 填充服务项数据
     */
    private void setFreqPrice(LinearLayout freqPriceContainer, FrequencyPriceRes frequencyPrice) {
        // Empty strings are used when there is no object or the object has no value, so the fields
        // are cleared rather than keeping old text.
        String num = "";
        String day = "";
        String cost = "";

        if (frequencyPrice != null) {
            num = frequencyPrice.getServiceNum() == null ? "" : String.valueOf(frequencyPrice.getServiceNum());
            day = frequencyPrice.getServiceDays() == null ? "" : String.valueOf(frequencyPrice.getServiceDays());
            // String.valueOf on a Double always shows a decimal part, so 100.0 appears as "100.0";
            // the price filter accepts it because the field it is compared against is empty.
            cost = frequencyPrice.getServicePrice() == null ? "" : String.valueOf(frequencyPrice.getServicePrice());
        }

        // Storing the object, or null, here decides whether getFreqPrice later updates this object
        // or builds a new one.
        freqPriceContainer.setTag(frequencyPrice);
        ((EditText)freqPriceContainer.findViewById(R.id.stripNumEt)).setText(num);
        ((EditText)freqPriceContainer.findViewById(R.id.dayNumEt)).setText(day);
        ((EditText)freqPriceContainer.findViewById(R.id.costNumEt)).setText(cost);

        // setImageView flips the current state rather than setting it, so a row with no tag yet
        // becomes checked even when frequencyPrice is null.
        setImageView(((ImageView)freqPriceContainer.findViewById(R.id.checkImage)));
    }

    /**
     * 设置选择框
     */
    private void setImageView(ImageView checkImage){
        // A missing or false tag becomes checked; only a true tag becomes unchecked.
        if(!(checkImage.getTag() instanceof Boolean) || !(Boolean) checkImage.getTag()){
            checkImage.setImageResource(R.drawable.wellebex_check_sel);
            checkImage.setTag(true);
        }else{
            checkImage.setImageResource(R.drawable.wellebex_check_nor);
            checkImage.setTag(false);
        }
    }

    /**
     * 获取指定个性化服务的详细信息
     */
    private void getIndividualService(){
        showProgressDialog(UserIndividualityDetailActivity.this);
        IndividualServiceRequest.getServiceByDcbId(UserIndividualityDetailActivity.this, dcbId, new IHttpRequestListener<IndividualServiceRes>() {
            @Override
            public void onSuccess(IndividualServiceRes response, List<IndividualServiceRes> arrayResponse, String msg) {
                cancelProgressDialog();
                // The server copy replaces the intent copy, so later reads of isRecommend,
                // consType and the introduction use the fresh data.
                serviceRes = response;
                setViewData();
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the form stays as initViewData left it, with no values filled in.
                cancelProgressDialog();
            }
        });
    }


    private void deleteIndividualService(){

            showProgressDialog(UserIndividualityDetailActivity.this);
            // Sends only dcbId; when it succeeds, the same two events as a save are posted so
            // other screens refresh, and the screen closes.
            IndividualServiceRequest.getServiceState(UserIndividualityDetailActivity.this, dcbId, new IHttpRequestListener<String>() {
                @Override
                public void onSuccess(String response, List<String> arrayResponse, String msg) {
                    cancelProgressDialog();
                    EventBus.getDefault().post(new UserIndividualityRefreshEvent());
                    EventBus.getDefault().post(new UserConsBizEvent(UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS, null));
                    finish();
                }

                @Override
                public void onFail(String code, String msg) {
                    cancelProgressDialog();
                }
            });


    }


    private void saveOrUpdataIndividualService(){
        showProgressDialog(UserIndividualityDetailActivity.this);
        // Copies the form into the fields before the request reads them; dcbId is null for a new
        // service.
        getIndiServiceData();
        IndividualServiceRequest.saveIndividualService(UserIndividualityDetailActivity.this, dcbId, consType, isRecommend, dcbStatus, serviceName, serviceIntroduction, frequencyPriceList, new IHttpRequestListener<IndividualServiceRes>() {
            @Override
            public void onSuccess(IndividualServiceRes response, List<IndividualServiceRes> arrayResponse, String msg) {
                cancelProgressDialog();
                // Posts a refresh event and a SAVE_SUCCESS event before finishing, so listeners
                // hear of the change even though this screen is gone.
                EventBus.getDefault().post(new UserIndividualityRefreshEvent());
                EventBus.getDefault().post(new UserConsBizEvent(UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS, null));
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Returns false whenever dcbId is not null. For a new service it returns true as soon as the
     * name or introduction has text, or any row is checked or has some text. The getFreqPrice
     * calls also write parsed values into any stored row objects.
     */
    private boolean isNeedSaveRemind(){

        if(dcbId!=null){
            return false;
        }else if(!StringUtils.isEmpty(serviceNameEt.getText().toString().trim())){
            return true;
        } else if(!StringUtils.isEmpty(serviceIntroEt.getText().toString().trim())){
            return true;
        }else if(getCheckStatus(freqPriceContainerOne) || getFreqPrice(freqPriceContainerOne)!=null){
            return true;
        }else if(getCheckStatus(freqPriceContainerTwo) || getFreqPrice(freqPriceContainerTwo)!=null){
            return true;
        }else if(getCheckStatus(freqPriceContainerThree) || getFreqPrice(freqPriceContainerThree)!=null){
            return true;
        }else{
            return false;
        }
    }


    private void saveRemind(){

        // A new service or one marked "N" saves without asking. A null isRecommend still gets the
        // dialog, because "N".equals(null) is false.
        if(serviceRes==null || "N".equals(serviceRes.getIsRecommend())){
            saveOrUpdataIndividualService();
            return;
        }


        if(saveRemindDialog==null){
            // Built once and then reused. cancelable(false) stops a back press or an outside touch
            // from closing it, so the user must pick a button.
            saveRemindDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .contentGravity(GravityEnum.CENTER)
                    .content(R.string.wellebex_user_indi_save_setting_dialog_tip)
                    .cancelable(false)
                    .positiveText(R.string.wellebex_common_sure_hint)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                    .negativeText(R.string.wellebex_common_cancel_hint)
                    .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog materialDialog) {
                            saveRemindDialog.dismiss();
                        }
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            saveOrUpdataIndividualService();
                        }
                    }).build();
        }
        // Guards against a second show while the dialog is already on screen.
        if(!saveRemindDialog.isShowing()){
            saveRemindDialog.show();
        }

    }

    private void deleteRemind(){

        if(deleteRemindDialog==null){
            // Same pattern as the save dialog: built on first use, cannot be cancelled, and only
            // the positive button goes on to the delete request.
            deleteRemindDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .contentGravity(GravityEnum.CENTER)
                    .content(R.string.wellebex_user_indi_service_delete_remind)
                    .cancelable(false)
                    .positiveText(R.string.wellebex_common_sure_hint)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                    .negativeText(R.string.wellebex_common_cancel_hint)
                    .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog materialDialog) {
                            deleteRemindDialog.dismiss();
                        }
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            deleteIndividualService();
                        }
                    }).build();
        }
        if(!deleteRemindDialog.isShowing()){
            deleteRemindDialog.show();
        }

    }



}
