/*
 * Forwards game analytics calls to the DataEye SDK's static APIs: account level, level begin,
 * complete and fail, coin balance and flows, item buys, gains and uses, payments and custom
 * events. Init sets up the agent with an upload interval of 30, a version string, an app id and
 * the channel tag "uc". The lifecycle overrides pass resume, pause and destroy on to the agent.
 * Numbers arrive as doubles and are cast to int or long before each SDK call. Every call logs
 * through showLog.
 */
package com.norrano.paopao.uc;

import android.util.Log;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

public class DataEyeExt extends RunnerSocial{
	/**
	 * Gates showLog. It is false and nothing in this class sets it, so none of the log lines
	 * print.
	 */
	private boolean debugState = false;
	@Override
	public void Init() {
		showLog("<==  DataEyeExt Init ==>");
		DCAgent.setDebugMode(false);
        DCAgent.setUploadInterval(30);
        DCAgent.setVersion("20160118");
        // Uses mActivity, which was read from RunnerActivity.CurrentActivity when this object was
        // built, not when Init runs.
        DCAgent.initConfig(mActivity, "YOUR_DATAEYE_APP_ID", "uc");
	}
	
		/**
		 * Read once at construction. If RunnerActivity.CurrentActivity changes later, Init,
		 * onResume and onPause still use the old value.
		 */
		private RunnerActivity mActivity = RunnerActivity.CurrentActivity;
		//玩家信息================================
		//设置账户级别
		public void SetLevel(double lv){
			// The double is truncated toward zero, so 4.9 becomes level 4 and -0.5 becomes 0.
			DCAccount.setLevel((int)lv);
			showLog("<==  DataEyeExt  SetLevel("+lv+") ==>");
		}
		
		
		//游戏主动上报==================================================================
		

		public void UploadData(){
			DCAgent.uploadNow();
		}   

		  //关卡系统==================================================================
		  //开始一个关卡（lvkey为关卡key）
		public void BeginLevel(String lvkey){
			DCLevels.begin(lvkey);
			showLog("<==  DataEyeExt  BeginLevel("+lvkey+") ==>");
		}	
		//关卡完成
		public void CompleteLevel(String lvkey){
			DCLevels.complete(lvkey);
			showLog("<==  DataEyeExt  CompleteLevel("+lvkey+") ==>");
		}		
		//关卡失败
		public void FailLevel(String key,String reason){
			DCLevels.fail(key, reason);
			showLog("<==  DataEyeExt  FailLevel("+key+") ==>");
		}

		// 虚拟币系统==================================================================//
		//设置玩家游戏币数量
		public void CoinSet(double num,String type){
			// The cast to long drops the fraction, so 120.7 becomes 120. NaN becomes 0, and values
			// beyond the long range clamp to its limits. The other coin methods cast the same way.
			DCCoin.setCoinNum((long)num,type);
			showLog("<==  DataEyeExt  CoinSet("+num+") ==>");
		}
		 //游戏币获得
		public void CoinGain(String reason,String curr,double num,double total){
			DCCoin.gain(reason, curr, (long)num,(long)total);
			showLog("<==  DataEyeExt  CoinGain("+reason+","+num+") ==>");
		}
		  //虚拟币消耗
		public void CoinLost(String reason,String curr,double num,double total){
			DCCoin.lost(reason, curr, (long)num,(long)total);
			showLog("<==  DataEyeExt  CoinLost("+reason+","+num+") ==>");
		}		
		 //游戏币在关卡中获得
		public void CoinGainInlevel(String reason, String curr, double num, double total,String lvkey){
			DCCoin.gainInLevel(reason, curr, (long)num, (long)total,lvkey);
			showLog("<==  DataEyeExt  CoinGainInlevel("+reason+","+num+","+lvkey+") ==>");
		}
		  //虚拟币在关卡中消耗
		public void CoinLostInlevel(String reason,String currency,double lost_num,double total,String lvkey){
			DCCoin.lostInLevel(reason, currency, (long)lost_num, (long)total,lvkey);
			showLog("<==  DataEyeExt  CoinLostInlevel("+reason+","+lost_num+","+lvkey+") ==>");
		}
		
		//物品事件==================================================================

		 //物品系统--物品购买
	    public  void Buy(String itemName, String itemType, double itemnum, double coin_num, String tablename, String reason)
	    {
	    	// Item and coin counts go through int casts, so 2.9 items become 2. Amounts above
	    	// Integer.MAX_VALUE clamp to it.
	    	DCItem.buy(itemName, itemType, (int)itemnum, (int)coin_num, tablename, reason);
	        showLog("<==  DataEyeExt  Buy("+itemName+","+reason+") ==>");
	    }

	    //物品得到（item_num物品数量，reason获得理由）
	    public void Get(String item_type,String tablename,double item_num,String reason)
	    {
	    	DCItem.get(item_type, tablename, (int)item_num, reason);
	    	showLog("<==  DataEyeExt  Get("+item_type+","+reason+") ==>");
	    }

	    //物品消耗
	    public void Consume(String item_type,String tablename,double item_num,String reason)
	    {
	    	DCItem.consume(item_type, tablename, (int)item_num, reason);
	    	showLog("<==  DataEyeExt  Consume("+item_type+","+reason+") ==>");
	    }
		
	    //关卡系统--物品购买
	    public void BuyInLevel(String itemName,String itemtype,double itemCount,double coinCount,String item_coin_type,String item_reason,String levelid)
	    {
	    	DCItem.buyInLevel(itemName, itemtype, (int)itemCount, (int)coinCount, item_coin_type, item_reason, levelid);
	    	showLog("<==  DataEyeExt  BuyInLevel("+itemName+","+item_reason+","+levelid+") ==>");
	    }

	    //物品得到
	    public void GetInLevel(String item_name,String item_type,double item_cnt,String item_reason,String levelid)
	    {
	    	DCItem.getInLevel(item_name, item_type, (int)item_cnt, item_reason, levelid);
	    	showLog("<==  DataEyeExt  GetInLevel("+item_name+","+item_reason+","+levelid+") ==>");
	    }

	    //物品消耗
	    public void ConsumeInLevel(String item_name,String item_type,double item_cnt,String item_reason,String levelid)
	    {
	    	DCItem.consumeInLevel(item_name, item_type, (int)item_cnt, item_reason, levelid);
	    	showLog("<==  DataEyeExt  ConsumeInLevel("+item_name+","+item_reason+","+levelid+") ==>");
	    }

		
	    //虚拟货币系统
	    //充值事件
	    public void Pay(String order_id,double rmb,String item_type){
	    	// The first argument is always the empty string and the currency is fixed to CNY.
	    	// Unlike the counts elsewhere, rmb is passed as a double without truncation.
	    	DCVirtualCurrency.paymentSuccess("",order_id, rmb, "CNY", item_type);
	    	showLog("<==  DataEyeExt  ConsumeInLevel("+order_id+","+rmb+","+item_type+") ==>");
	    }
	    //充值事件，支持关卡
	    public void PayInLevel(String order_id,double rmb,String item_type,String levelid){
	    	DCVirtualCurrency.paymentSuccessInLevel("",order_id, rmb, "CNY", item_type,levelid);
	    	showLog("<==  DataEyeExt  PayInLevel("+order_id+","+rmb+","+levelid+") ==>");
	    }
		
		//自定义事件==================================================================

		public void event(String str){
			DCEvent.onEvent(str);
			showLog("<==  DataEyeExt  event("+str+") ==>");
		}
		 
		   //Activity周期函数=============
		@Override
		public void onResume()
		{
			showLog("<==  DataEyeExt onResume ==>");
			DCAgent.onResume(mActivity);
		}
		
		@Override
		public void onPause()
		{
			showLog("<==  DataEyeExt onPause ==>");
			DCAgent.onPause(mActivity);
		}
		
		@Override
		public void onDestroy()
		{
			showLog("<==  DataEyeExt onDestroy ==>");
			// Unlike onResume and onPause, no activity is passed here. The agent is only told the
			// process is ending.
			DCAgent.onKillProcessOrExit();
		}
		
		//Show message
		private void showLog(String str){
			if(debugState){
				Log.i("yoyo",str);
			}
		}
}
