/*
 * Loads summer-camp parameters in the background while a progress dialog is shown. onPreExecute
 * creates the dialog from the stored context on the UI thread. doInBackground passes its first
 * string argument, used as the URL, to GetUtils.SummerCampParamJson. onPostExecute closes the
 * dialog and then calls the listener, so the dialog is gone before the listener runs. A failed
 * fetch is printed and reaches the listener as null.
 */
package com.example.task;

import android.R;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.example.data.SummerCampParamData;
import com.example.face.OnGetSummerCampParamListener;
import com.example.util.GetUtils;
import com.example.util.MyDialog;

/**
 * 获得夏令营参数的异步任务
 */
public class SummerCampParamTask extends AsyncTask<String,R.integer,SummerCampParamData>{
    private OnGetSummerCampParamListener mOnGetSummerCampParamListener;
    /**加载框*/
    private Dialog progressDialog=null;
    private Context mContext;
    public SummerCampParamTask(OnGetSummerCampParamListener mOnGetSummerCampParamListener,Context context){
        this.mOnGetSummerCampParamListener=mOnGetSummerCampParamListener;
        this.mContext=context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The null check keeps the method from opening a second dialog while one is still
        // referenced.
        if (progressDialog==null) {
            progressDialog=MyDialog.GetDialog(mContext);
        }
    }

    @Override
    protected SummerCampParamData doInBackground(String... params) {
        SummerCampParamData summerCampParamData = null;
        try{
            summerCampParamData=GetUtils.SummerCampParamJson(params[0]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return summerCampParamData;
    }

    @Override
    protected void onPostExecute(SummerCampParamData summerCampParamData) {
        super.onPostExecute(summerCampParamData);
        // Both branches dismiss and clear the dialog first; the only difference is whether the
        // listener receives the parsed data or null.
        if (summerCampParamData!=null){
            if (progressDialog!=null)
            {
                progressDialog.dismiss();
                progressDialog=null;
            }
            mOnGetSummerCampParamListener.getSummerCampParam(summerCampParamData);
        }else {
            if (progressDialog!=null)
            {
                progressDialog.dismiss();
                progressDialog=null;
            }
            mOnGetSummerCampParamListener.getSummerCampParam(null);
        }
    }
}
