/*
 * Shows a two-level department picker: the group entries passed in the arguments become the parent
 * list, and each group's sections become a child list stored under that group's index. initLayout
 * reads the arguments first, then builds both lists, then sets up the parent list and finally the
 * child list. The parent setup picks the starting row, and the child list's refresh listener fills
 * it from the map at that row. curParentPosition is the shared state here: the parent click
 * listener changes it, while the scroll, child click and refresh listeners read it. Tapping a
 * child section opens the doctor list with the hospital, the section and the ids.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.response.referral.ReferralSectionGroupRes;
import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.util.InputValidator;
import com.wellebex.referral.R;
import com.wellebex.referral.adapter.ReferralSectionAdapter;
import com.wellebex.referral.entity.ReferralSectionEntity;
import com.wellebex.referral.viewholder.ConsultSectionChildListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 父科室与子科室两级列表
 */
public class ConsultSectionFragment extends WellebexBaseFragment {

	@InjectView
	private ListView sectionParentListView;
	@InjectView
	private RefreshListView sectionChildListView;
	/**
	 * Hint row, made visible in initViewData only when source is 1009.
	 */
	@InjectView
	private LinearLayout tranferSectionSelectHintLL;
	/**
	 * Floating header that shows the selected parent's name; parentListScrollListener shows and
	 * hides it together with listItemLeftView.
	 */
	@InjectView
	private TextView listItemText;
	@InjectView
	private View listItemLeftView;

	private ReferralTransfer referralTransfer;
	private List<ReferralSectionGroupRes> sectionGroupList;
	/**
	 * source, hosId, rtId and rrId get -666 when their key is missing from a non-null bundle; with
	 * no bundle at all they keep their field defaults.
	 */
	private int source;
	private long hosId;
	private String hosName;
	private Long parentId;
	private Long childId;
	private Long rtId;
	private Long rrId;
	/**
	 * 0 makes a child tap send a single sectId/sectName pair; any other value sends both the
	 * parent and the child id and name.
	 */
	private int sectType;

	private ReferralSectionAdapter parentAdapter;
	private ListDataAdapter<ReferralSectionEntity> childAdapter;
	private List<ReferralSectionEntity> parentSectionList;
	/**
	 * Keyed by the group's index in sectionGroupList, which is also the parent row's position, so
	 * the parent row position is the lookup key for its sections.
	 */
	private SparseArray<List<ReferralSectionEntity>> childSectionListMap;

	/**
	 * Position of the selected parent row; stays 0 unless a transfer matches another group or the
	 * user taps a row.
	 */
	private int curParentPosition;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_referral_consult_section_list;
	}

	@Override
	protected void initLayout() {
		getBundleData();
		initViewData();
	}

	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			source = bundle.getInt("source", -666);
			hosId = bundle.getLong("hosId", -666);
			hosName = bundle.getString("hosName");
			referralTransfer = bundle.getParcelable("referralTransfer");
			sectionGroupList = bundle.getParcelableArrayList("consultSectionList");
			rtId = bundle.getLong("rtId", -666);
			rrId = bundle.getLong("rrId", -666);
			sectType = bundle.getInt("sectType");
		}
	}

	private void initViewData() {
		if (source == 1009) {
			tranferSectionSelectHintLL.setVisibility(View.VISIBLE);
		} else {
			tranferSectionSelectHintLL.setVisibility(View.GONE);
		}
		// The header starts hidden and is shown only by the scroll listener, after its text is
		// set.
		listItemText.setVisibility(View.GONE);
		listItemText.setSelected(true);
		listItemText.setClickable(true);
		parentSectionList = new ArrayList<ReferralSectionEntity>();
		childSectionListMap = new SparseArray<List<ReferralSectionEntity>>();

		// Order matters: the lists must exist before the adapters wrap them, and the parent setup
		// must run before the child setup so that curParentPosition is settled before the child
		// list loads.
		getParentAndChildList();
		initParentListView();
		initChildListView();
	}

	/**
	 * 生成父科室和子科室列表数据
	 */
	private void getParentAndChildList() {
		// With no groups, both lists stay empty and the child list loads nothing.
		if (InputValidator.isListEmpty(sectionGroupList)) {
			return;
		}
		// Group i becomes parent row i, and its sections are stored under key i; for example, the
		// third group is row 2 with its sections at map key 2.
		for (int i = 0; i < sectionGroupList.size(); i++) {
			ReferralSectionGroupRes groupSection = sectionGroupList.get(i);
			// Parent
			ReferralSectionEntity parentSection = new ReferralSectionEntity();
			parentSection.setParentSectionId(groupSection.getGroupId());
			parentSection.setParentSectionName(groupSection.getGroupName());
			parentSectionList.add(parentSection);
			// Child
			List<ReferralSectionEntity> childSectionList = new ArrayList<ReferralSectionEntity>();
			List<ReferralSectionRes> childSectionResList = groupSection.getSections();
			for (ReferralSectionRes childSectionRes : childSectionResList) {
				ReferralSectionEntity childSection = new ReferralSectionEntity();
				childSection.setChildSectionId(childSectionRes.getSectId());
				childSection.setChildSectionName(childSectionRes.getSectName());
				childSection.setDocNum(childSectionRes.getPrDocCount());
				childSectionList.add(childSection);
			}
			// Map
			childSectionListMap.put(i, childSectionList);
		}
	}

	/**
	 * initViews
	 */
	private void initChildListView() {
		childAdapter = new ListDataAdapter<ReferralSectionEntity>();
		// Every row gets the same holder type whatever its position.
		childAdapter.setHolderCreator(new ViewHolderCreator<ReferralSectionEntity>() {

			@Override
			public ViewHolder<ReferralSectionEntity> createViewHolder(int position) {
				return new ConsultSectionChildListViewHolder(mParent);
			}
		});
		sectionChildListView.setAdapter(this.childAdapter);
		sectionChildListView.setOnRefreshListener(onChildListRefreshListener);
		sectionChildListView.setOnItemClickListener(childListItemClickListener);
		// Called after the refresh listener is attached, so a refresh it starts reloads from
		// childSectionListMap.
		sectionChildListView.autoLoadData();
	}

	private void initParentListView() {
		parentAdapter = new ReferralSectionAdapter(mParent, parentSectionList);
		sectionParentListView.setAdapter(parentAdapter);
		// Position
		if (referralTransfer != null) {
			// The first group whose id equals the transfer's first consult section id becomes the
			// selection; if none matches, the selection stays at row 0.
			for (int i = 0; i < parentSectionList.size(); i++) {
				if (parentSectionList.get(i).getParentSectionId()
						.equals(referralTransfer.getToConsSectId1())) {
					curParentPosition = i;
					break;
				}
			}
		}
		parentAdapter.setSelectedPosition(curParentPosition);

		sectionParentListView.setOnScrollListener(parentListScrollListener);
		sectionParentListView.setOnItemClickListener(parentListItemClickListener);
	}

	OnScrollListener parentListScrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			try {
				// For example, with row 3 selected, first visible row 3 or later shows the header
				// and first visible row 2 hides it; the isShown checks avoid redundant visibility
				// changes.
				if (firstVisibleItem >= curParentPosition) {
					if (!listItemText.isShown()) {
						String menu = ((ReferralSectionAdapter) sectionParentListView
								.getAdapter()).getSelectedName();
						// Use setText before showing.
						listItemText.setText(menu);
						listItemText.setVisibility(View.VISIBLE);
						listItemLeftView.setVisibility(View.VISIBLE);
					}
				} else {
					if (listItemText.isShown()) {
						listItemText.setVisibility(View.GONE);
						listItemLeftView.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				// Any failure while reading the adapter or its selected name hides the header
				// instead of leaving stale text.
				if (listItemText.isShown()) {
					listItemText.setVisibility(View.GONE);
					listItemLeftView.setVisibility(View.GONE);
				}
			}
		}
	};

	OnItemClickListener parentListItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping the row that is already selected does nothing, so the child list and its
			// selection stay as they are.
			if (curParentPosition == position)
				return;
			((ReferralSectionAdapter) parent.getAdapter()).setSelectedPosition(position);

			curParentPosition = position;
			// The child list is emptied, its selection is reset to -1, and it is loaded with the
			// sections stored under the newly tapped row.
			childAdapter.clearItems();
			childAdapter.setSelectedPosition(-1);
			childAdapter.setItems(childSectionListMap.get(position));
		}
	};

	OnItemClickListener childListItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object item = childAdapter.getItem(position);
			if (item != null && item instanceof ReferralSectionEntity) {
				ReferralSectionEntity child = (ReferralSectionEntity) item;
				RequestParams2 params = new RequestParams2();
				params.put("source", source);
				params.put("hosId", hosId);
				params.put("hosName", hosName);
				// Uses the currently selected parent row, which is the group the tapped child came
				// from.
				ReferralSectionEntity parentSection = (ReferralSectionEntity) parentAdapter.getItem(curParentPosition);
				if(sectType == 0){
					params.put("sectId", child.getChildSectionId());
					params.put("sectName", child.getChildSectionName());
				}else{
					params.put("parentId", parentSection.getParentSectionId());
					params.put("parentName", parentSection.getParentSectionName());
					params.put("childId", child.getChildSectionId());
					params.put("childName", child.getChildSectionName());
				}
				
				params.put("rtId", rtId);
				params.put("rrId", rrId);
				params.put("sectType", sectType);
				// The transfer is passed on only when its second consult section id equals the
				// tapped child's id, so a preselection carries forward only into that same
				// section.
				if (referralTransfer != null) {
					if (referralTransfer.getToConsSectId2() != null
							&& referralTransfer.getToConsSectId2().equals(
									child.getChildSectionId()))
						params.put("referralTransfer", referralTransfer);
				}
				mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_LIST.val(),
						params);
			}
		}
	};

	OnRefreshListener onChildListRefreshListener = new OnRefreshListener() {
		@Override
		public void onRefresh() {
			// The child list is refilled from the prebuilt map without a request, then the refresh
			// indicator is stopped.
			childAdapter.setItems(childSectionListMap.get(curParentPosition));
			sectionChildListView.stopRefreshing();
		}
	};
}
