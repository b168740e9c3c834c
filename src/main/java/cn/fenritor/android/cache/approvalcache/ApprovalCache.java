/*
 * Holds one eagerly created, process-wide instance whose public fields carry the selected expense
 * groups, read by the expense screen, and the isItem flag.
 */
package cn.fenritor.android.cache.approvalcache;

import cn.fenritor.android.approval.entity.TravelAndApprovalReimburseDetailinfosShdm;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCache {

	private static final ApprovalCache instance = new ApprovalCache();

	public boolean isItem;
	public List<TravelAndApprovalReimburseDetailinfosShdm> selectList = new ArrayList<>();

	public static ApprovalCache getInstance() {
		return instance;
	}
}
