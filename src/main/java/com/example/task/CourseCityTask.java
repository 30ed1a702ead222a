/*
 * Fetches a city's activity list off the UI thread: doInBackground passes its first string
 * argument, used as the request URL, to GetUtils.CourseCityJson, and onPostExecute hands the
 * result to the listener given in the constructor. Any exception is printed and turns into a null
 * list, so the listener has to accept null.
 */
package com.example.task;

import android.R;
import android.os.AsyncTask;

import com.example.data.CourseCityData;
import com.example.face.OnCourseCityListener;
import com.example.util.GetUtils;

import java.util.List;

//根据城市，活动类型返回城市内活动列表
public class CourseCityTask extends AsyncTask<String,R.integer,List<CourseCityData>>{
    private OnCourseCityListener mOnCourseCityListener;
    public CourseCityTask(OnCourseCityListener mOnCourseCityListener){
        this.mOnCourseCityListener=mOnCourseCityListener;
    }
    @Override
    protected List<CourseCityData> doInBackground(String... params) {
        List<CourseCityData> list=null;
        try {
            list= GetUtils.CourseCityJson(params[0]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<CourseCityData> courseCityData) {
        super.onPostExecute(courseCityData);
        mOnCourseCityListener.getCourseCity(courseCityData);
    }

}
