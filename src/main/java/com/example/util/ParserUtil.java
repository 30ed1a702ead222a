/*
 * Converts JSON text read from an InputStream into the app's data holder objects, with one static
 * method for each response shape. Each parsing method passes the stream to Filemanage.readFile,
 * builds a String from the result, and parses it as a JSONObject or JSONArray. It then copies
 * named fields through setters and appends nested array entries to lists exposed by the holders'
 * getters. Methods from getPackageDetailWCF to getInsertCampOrderData use strict get accessors,
 * catch JSONException, print it and return null, so one missing or mistyped field discards the
 * whole result. Methods from getCampPackageList to getGetMusicFestivalList use opt accessors with
 * defaults, pass most strings through setText, return null for a null stream and let parse errors
 * reach the caller.
 */
package com.example.util;

import com.example.data.AmericanCampDateDetailListData;
import com.example.data.CampArticleDetailData;
import com.example.data.CampPackageDetailData;
import com.example.data.CampPackageListData;
import com.example.data.CampTimeListData;
import com.example.data.ChildmenuData;
import com.example.data.CitylistData;
import com.example.data.CountrylistData;
import com.example.data.CourseCityData;
import com.example.data.CourseData;
import com.example.data.CourseDetailsData;
import com.example.data.GetAmericasCampDetailData;
import com.example.data.GetAmericasCampListData;
import com.example.data.GetFeatureCampDetailData;
import com.example.data.GetFeatureCampListData;
import com.example.data.GetMusicFestivalListData;
import com.example.data.GrouplistData;
import com.example.data.ITPDetailsData;
import com.example.data.ITPListData;
import com.example.data.ImglistData;
import com.example.data.InsertCampOrderData;
import com.example.data.IsClient;
import com.example.data.JourneylistData;
import com.example.data.LoginInfoData;
import com.example.data.MG_jhsMenuData;
import com.example.data.MainData;
import com.example.data.OrderManageData;
import com.example.data.OrderManageDetailsData;
import com.example.data.StartportData;
import com.example.data.SummerCampParamData;
import com.example.data.ZhouqifeiyongData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields, and every method is static and reads only its argument, so one call's result
 * never depends on an earlier call.
 */
public class ParserUtil
{
    /**
     * Expects one JSON object with an int id, three arrays (grouplist, journeylist, imglist) and
     * six string fields. Every read uses a get accessor inside one try block, so a single missing
     * key or non-numeric id throws, and the method returns null instead of a half-filled holder.
     * Example: {"id":5,"grouplist":[],"journeylist":[],"imglist":[]} plus the six strings gives id
     * 5 and three empty lists. Leaving out "bz" gives null. Entries are appended to the lists
     * returned by the holder's getters, which must already exist.
     */
    public static CampPackageDetailData getPackageDetailWCF(InputStream ins)
    {
        CampPackageDetailData data = null;
        try
        {
            // The text is parsed before the holder is created, so input that is not a JSON object
            // reaches the catch while data is still null.
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            data = new CampPackageDetailData();
            
            int id = obj.getInt("id");
            data.setId(id);
            
            // getJSONArray throws if grouplist is missing or is not an array. Each element adds
            // one GrouplistData in array order, duplicates are kept, and an empty array adds
            // nothing.
            JSONArray arraygrouplist = obj.getJSONArray("grouplist");
            for(int i = 0; i < arraygrouplist.length(); i++)
            {
                JSONObject objgrouplist = arraygrouplist.getJSONObject(i);
                // price, startcity, starttime and tzbh are kept as strings. Only the entry id must
                // be an int, and a value that cannot be read as one aborts the whole parse.
                int id1 = objgrouplist.getInt("id");
                String price = objgrouplist.getString("price");
                String startcity = objgrouplist.getString("startcity");
                String starttime = objgrouplist.getString("starttime");
                String tzbh = objgrouplist.getString("tzbh");
                
                /* 赋值 */
                GrouplistData grouplistData = new GrouplistData();
                grouplistData.setId(id1);
                grouplistData.setPrice(price);
                grouplistData.setStartcity(startcity);
                grouplistData.setStarttime(starttime);
                grouplistData.setTzbh(tzbh);
                
                data.getGrouplist().add(grouplistData);
            }
            
            // Journey entries need an int id and five strings. JSON keys match case-sensitively,
            // so "Content" must keep its capital letter while the other journey keys stay
            // lower-case.
            JSONArray arrayjourneylist = obj.getJSONArray("journeylist");
            for(int i = 0; i < arrayjourneylist.length(); i++)
            {
                JSONObject objjourneylist = arrayjourneylist.getJSONObject(i);
                int id2 = objjourneylist.getInt("id");
                String Content = objjourneylist.getString("Content");
                String canshi = objjourneylist.getString("canshi");
                String dayid = objjourneylist.getString("dayid");
                String title = objjourneylist.getString("title");
                String trafficWay = objjourneylist.getString("trafficWay");
                
                
                JourneylistData journeylistData = new JourneylistData();
                journeylistData.setId(id2);
                journeylistData.setContent(Content);
                journeylistData.setCanshi(canshi);
                journeylistData.setDayid(dayid);
                journeylistData.setTitle(title);
                journeylistData.setTrafficWay(trafficWay);
                
                data.getJourneylist().add(journeylistData);
            }
            
            // Each image entry carries only an int id and a nameUrl string, stored as they are
            // with no check on the URL text.
            JSONArray arrayimglist = obj.getJSONArray("imglist");
            for(int i = 0; i < arrayimglist.length(); i++)
            {
                JSONObject objimglist = arrayimglist.getJSONObject(i);
                int id3 = objimglist.getInt("id");
                String nameUrl = objimglist.getString("nameUrl");
                
                ImglistData imglistData = new ImglistData();
                imglistData.setId(id3);
                imglistData.setNameUrl(nameUrl);
                
                data.getImglist().add(imglistData);
            }
            

            // The six scalar strings are read after all three lists are filled. If one is missing,
            // the catch still drops the holder, so the caller never sees the filled lists.
            String cBrief = obj.getString("cBrief");
            String croutetitle = obj.getString("croutetitle");
            String RateDetail = obj.getString("RateDetail");
            String Ratedetailno = obj.getString("Ratedetailno");
            
            String bz = obj.getString("bz");
            String okName = obj.getString("okName");
            
            
            data.setcBrief(cBrief);
            data.setCroutetitle(croutetitle);
            data.setRateDetail(RateDetail);
            data.setRatedetailno(Ratedetailno);
            data.setBz(bz);
            data.setOkName(okName);
            
        }
        catch (JSONException e)
        {
            // The exception is only printed. The null return is the only signal of failure, so
            // callers must check for null before using the result.
            e.printStackTrace();
            data = null;
            return data;
        }
        return data;
        
    }
    
    
    
    
    
    /**
     * Expects a top-level JSON array rather than an object, and each element needs an int id, an
     * int typeid and a string name. The output keeps array order, and an empty array gives an
     * empty list rather than null.
     */
    public static List<ITPListData> getITPList(InputStream ins)
    {
        List<ITPListData> list = null;
        try
        {
            // The list is created only after the text parses as an array, so any failure leaves
            // the method returning null.
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            list = new ArrayList<ITPListData>();
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("id");
                int typeid = obj.getInt("typeid");
                String name = obj.getString("name");
                
                ITPListData data = new ITPListData();
                data.setId(id);
                data.setName(name);
                data.setTypeid(typeid);
                list.add(data);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
    }
    
    

    /**
     * Reads only title and content, and ignores any other keys. The holder is created before
     * parsing, but the catch resets it to null, so a failed parse never returns an empty holder.
     */
    public static ITPDetailsData getITPDetails(InputStream ins)
    {
        ITPDetailsData data = null;
        try
        {
            data = new ITPDetailsData();
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            String title = obj.getString("title");
            String content = obj.getString("content");
            
            data.setTitle(title);
            data.setContent(content);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            data = null;
            return data;
        }
        return data;
    }
    
    
    
    /**
     * Course rows use mixed key casing: "Id" and "Age" are capitalised while the rest are
     * camelCase. A row with a lower-case "id" therefore throws, and the whole list becomes null.
     */
    public static List<CourseData> getCourse(InputStream ins)
    {
        List<CourseData> list = null;
        try
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            list = new ArrayList<>();
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.getJSONObject(i);
                // getInt requires a numeric Id. Every other course field, including Age and
                // quarterT, is read as a string and stored without conversion.
                int id = obj.getInt("Id");
                String courseName = obj.getString("courseName");
                String courseEname = obj.getString("courseEname");
                String quarterT = obj.getString("quarterT");
                String courseType = obj.getString("courseType");
                String age = obj.getString("Age");
                String courseIntro = obj.getString("courseIntro");
                
                //assign flow
                CourseData data = new CourseData();
                data.setId(id);
                data.setCourseName(courseName);
                data.setCourseEname(courseEname);
                data.setQuarterT(quarterT);
                data.setCourseType(courseType);
                data.setAge(age);
                data.setCourseIntro(courseIntro);

                list.add(data);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
    }
    
    /**
     * Reads sixteen strings, then the zhouqifeiyong array, then ten more strings, all through get
     * accessors, so the result is all-or-nothing. Example: if "memo" is absent, the fee rows
     * already appended are discarded together with the holder, and the caller gets null.
     */
    public static CourseDetailsData getCourseDetails(InputStream ins)
    {
        CourseDetailsData data = null;
        try
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            data = new CourseDetailsData();
            
            String schoolName = obj.getString("schoolName");
            String courseName = obj.getString("courseName");
            String courseEname = obj.getString("courseEname");
            String courseType = obj.getString("courseType");
            String courseIntro = obj.getString("courseIntro");
            String Age = obj.getString("Age");
            String Feature = obj.getString("Feature");
            String Gains = obj.getString("Gains");
            String quarterT = obj.getString("quarterT");
            String quarterW = obj.getString("quarterW");
            String Meal = obj.getString("Meal");
            String sprovinceName = obj.getString("sprovinceName");
            String scityName = obj.getString("scityName");
            String schoolTypeName = obj.getString("schoolTypeName");
            String schoolAddress = obj.getString("schoolAddress");
            String sight = obj.getString("sight");
            JSONArray zhouqifeiyongarray = obj.getJSONArray("zhouqifeiyong");
            // Each element must have the string keys zhouqi, kechengfeiyong and jisufeiyong. Rows
            // are appended to getZhouqifeiyongList() in array order, and an empty array leaves
            // that list as the holder created it.
            for(int i = 0; i < zhouqifeiyongarray.length(); i++)
            {
                JSONObject zhouqifeiyongobj = zhouqifeiyongarray.getJSONObject(i);
                String zhouqi = zhouqifeiyongobj.getString("zhouqi");
                String kechengfeiyong = zhouqifeiyongobj.getString("kechengfeiyong");
                String jisufeiyong = zhouqifeiyongobj.getString("jisufeiyong");
                
                ZhouqifeiyongData zhouqifeiyongData = new ZhouqifeiyongData();
                zhouqifeiyongData.setZhouqi(zhouqi);
                zhouqifeiyongData.setKechengfeiyong(kechengfeiyong);
                zhouqifeiyongData.setJisufeiyong(jisufeiyong);
                
                data.getZhouqifeiyongList().add(zhouqifeiyongData);
            }
            
            // The fee values registerFee, lodgeFee, cost and serviceFee are read as strings, so no
            // arithmetic or number check happens here.
            String registerFee = obj.getString("registerFee");
            String lodgeFee = obj.getString("lodgeFee");
            String cost = obj.getString("cost");
            String serviceFee = obj.getString("serviceFee");
            String countryName = obj.getString("countryName");
            String categoryName = obj.getString("categoryName");
            String availdate = obj.getString("availdate");
            String MaxLeaveTime = obj.getString("MaxLeaveTime");
            String OrderDate = obj.getString("OrderDate");
            String memo = obj.getString("memo");
            
            
            data.setSchoolName(schoolName);
            data.setCourseName(courseName);
            data.setCourseEname(courseEname);
            data.setCourseType(courseType);
            data.setCourseIntro(courseIntro);
            data.setAge(Age);
            data.setFeature(Feature);
            data.setGains(Gains);
            data.setQuarterT(quarterT);
            data.setQuarterW(quarterW);
            
            data.setMeal(Meal);
            data.setSprovinceName(sprovinceName);
            data.setScityName(scityName);
            data.setSchoolTypeName(schoolTypeName);
            data.setSchoolAddress(schoolAddress);
            data.setSight(sight);
            
            data.setRegisterFee(registerFee);
            data.setLodgeFee(lodgeFee);
            data.setCost(cost);
            data.setServiceFee(serviceFee);
            
            data.setCountryName(countryName);
            data.setCategoryName(categoryName);
            data.setAvaildate(availdate);
            data.setMaxLeaveTime(MaxLeaveTime);
            data.setOrderDate(OrderDate);
            data.setMemo(memo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            data = null;
            return data;
        }
        return data;
    }
    
    /**
     * Parses one object with the string fields IsClient and ValidateCode. Both are required, so a
     * response that has IsClient but omits ValidateCode still returns null. The values are stored
     * as text with no interpretation in this method.
     */
    public static IsClient client(InputStream ins)
    {
        IsClient client = null;
        try 
        {
            JSONObject jsonobj = new JSONObject(new String(Filemanage.readFile(ins)));
            
            client = new IsClient();
            String IsClient1 = jsonobj.getString("IsClient");
            client.setIsClient(IsClient1);
            String ValidateCode = jsonobj.getString("ValidateCode");
            client.setValidateCode(ValidateCode);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            client = null;
            return client;
        }
        return client;
    }
    
    
    /**
     * Has the same array shape as getITPList but reads only id and name. setTypeid is never
     * called, so typeid keeps whatever value ITPListData starts with.
     */
    public static List<ITPListData> getItpAmericanList(InputStream ins)
    {
        List<ITPListData> list = null;
        try
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            list = new ArrayList<>();
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("id");
                String name = obj.getString("name");
                
                ITPListData data = new ITPListData();
                data.setId(id);
                data.setName(name);
                list.add(data);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
    }
    
    
    /**
     * Requires an int userid and seven string fields, msg included. The holder is created only
     * after every field has been read, so a missing key can never leave a partly filled object.
     * The catch has no early return and falls through to the final return with data set to null.
     */
    public static LoginInfoData getLogin(InputStream ins)
    {
        LoginInfoData data = null;
        try
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            int userid = obj.getInt("userid");
            String username = obj.getString("username");
            String companyname = obj.getString("companyname");
            String telephone = obj.getString("telephone");
            String email = obj.getString("email");
            String companyTelephone = obj.getString("companyTelephone");
            String address = obj.getString("address");
            String msg = obj.getString("msg");
            
            data = new LoginInfoData();
            data.setUserid(userid);
            data.setUsername(username);
            data.setCompanyname(companyname);
            data.setTelephone(telephone);
            data.setEmail(email);
            data.setCompanyTelephone(companyTelephone);
            data.setAddress(address);
            data.setMsg(msg);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            data = null;
        }
        return data;
        
    }
    
    
    /**
     * Takes a JSON object but reads only its adList array, ignoring other top-level keys. Example:
     * {"adList":[{"imgPath":"a.png","urlStr":"u"}]} gives a one-element list, {"adList":[]} gives
     * an empty list, and an object without adList gives null.
     */
    public static List<MainData> getMain(InputStream ins)
    {
        List<MainData> list = null;
        try
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            list = new ArrayList<>();
            JSONArray adList = obj.getJSONArray("adList");
            for(int i = 0; i < adList.length(); i++)
            {
                JSONObject objadList = adList.getJSONObject(i);
                String imgPath = objadList.getString("imgPath");
                String urlStr = objadList.getString("urlStr");
                
                MainData data = new MainData();
                data.setImgPath(imgPath);
                data.setUrlStr(urlStr);
                list.add(data);
            }
            
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
    }
    
    
    /**
     * Fills seven lists from seven required arrays of one object. Six of them (countrylist,
     * maintype, agelist, zhusuleixing, xilie, xiaofeilei) hold id/name pairs stored as
     * CountrylistData. Only startport uses a different element shape. Any missing array or element
     * key makes the whole result null.
     */
    public static SummerCampParamData getSummerCampParam(InputStream ins)
    {
        SummerCampParamData data = null;
        try
        {
            
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            data = new SummerCampParamData();
            
            JSONArray countrylistArray = obj.getJSONArray("countrylist");
            for(int i = 0; i < countrylistArray.length(); i++)
            {
                JSONObject countrylistOBJ = countrylistArray.getJSONObject(i);
                int id = countrylistOBJ.getInt("id");
                String name = countrylistOBJ.getString("name");
                
                CountrylistData countrylistData = new CountrylistData();
                countrylistData.setId(id);
                countrylistData.setName(name);
                
                data.getCountrylist().add(countrylistData);
            }
            
            // Start ports differ from the other six lists: each entry has the strings portname and
            // codes and no id, so they go into StartportData.
            JSONArray startportArray = obj.getJSONArray("startport");
            for(int i = 0; i < startportArray.length(); i++)
            {
                JSONObject startportOBJ = startportArray.getJSONObject(i);
                String portname = startportOBJ.getString("portname");
                String codes = startportOBJ.getString("codes");
                
                StartportData startportData = new StartportData();
                startportData.setPortname(portname);
                startportData.setCodes(codes);
                
                data.getStartport().add(startportData);
            }
            
            // This loop and the four after it repeat the countrylist loop with a different key and
            // target getter. A new id/name list can follow the same three steps: read the array,
            // build a CountrylistData, add it.
            JSONArray maintypeArray = obj.getJSONArray("maintype");
            for(int i = 0; i < maintypeArray.length(); i++)
            {
                JSONObject maintypeOBJ = maintypeArray.getJSONObject(i);
                int id = maintypeOBJ.getInt("id");
                String name = maintypeOBJ.getString("name");
                
                CountrylistData countrylistData = new CountrylistData();
                countrylistData.setId(id);
                countrylistData.setName(name);
                
                data.getMaintype().add(countrylistData);
            }
            
            JSONArray agelistArray = obj.getJSONArray("agelist");
            for(int i = 0; i < agelistArray.length(); i++)
            {
                JSONObject agelistOBJ = agelistArray.getJSONObject(i);
                int id = agelistOBJ.getInt("id");
                String name = agelistOBJ.getString("name");
                
                CountrylistData countrylistData = new CountrylistData();
                countrylistData.setId(id);
                countrylistData.setName(name);
                
                data.getAgelist().add(countrylistData);
            }
            
            
            JSONArray zhusuleixingArray = obj.getJSONArray("zhusuleixing");
            for(int i = 0; i < zhusuleixingArray.length(); i++)
            {
                JSONObject zhusuleixingOBJ = zhusuleixingArray.getJSONObject(i);
                int id = zhusuleixingOBJ.getInt("id");
                String name = zhusuleixingOBJ.getString("name");
                
                CountrylistData countrylistData = new CountrylistData();
                countrylistData.setId(id);
                countrylistData.setName(name);
                
                data.getZhusuleixing().add(countrylistData);
            }
            
            JSONArray xilieArray = obj.getJSONArray("xilie");
            for(int i = 0; i < xilieArray.length(); i++)
            {
                JSONObject xilieOBJ = xilieArray.getJSONObject(i);
                int id = xilieOBJ.getInt("id");
                String name = xilieOBJ.getString("name");
                
                CountrylistData countrylistData = new CountrylistData();
                countrylistData.setId(id);
                countrylistData.setName(name);
                
                data.getXilie().add(countrylistData);
            }
            
            
            
            JSONArray xiaofeileiArray = obj.getJSONArray("xiaofeilei");
            for(int i = 0; i < xiaofeileiArray.length(); i++)
            {
                JSONObject xiaofeileiOBJ = xiaofeileiArray.getJSONObject(i);
                int id = xiaofeileiOBJ.getInt("id");
                String name = xiaofeileiOBJ.getString("name");
                
                CountrylistData countrylistData = new CountrylistData();
                countrylistData.setId(id);
                countrylistData.setName(name);
                
                data.getXiaofeilei().add(countrylistData);
            }
            
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            data = null;
            return data;
        }
        return data;
    }
    
    
    
    /**
     * The list is created before parsing, but the catch sets it to null, so a failed parse still
     * returns null rather than an empty list. Each order needs eight strings and an int id. id is
     * read last and set first, which does not change the result.
     */
    public static List<OrderManageData> getOrderManage(InputStream ins)
    {
        List<OrderManageData> list = null;
        try
        {
            list = new ArrayList<>();
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.getJSONObject(i);
                String orderno = obj.getString("orderno");
                String ordertime = obj.getString("ordertime");
                String totalprice = obj.getString("totalprice");
                String croutetitle = obj.getString("croutetitle");
                String tzbh = obj.getString("tzbh");
                String startcity = obj.getString("startcity");
                String cname = obj.getString("cname");
                String ctsj = obj.getString("ctsj");
                int id = obj.getInt("id");
                
                /* assign flows */
                OrderManageData orderManageData = new OrderManageData();
                orderManageData.setId(id);
                orderManageData.setOrderno(orderno);
                orderManageData.setOrdertime(ordertime);
                orderManageData.setTotalprice(totalprice);
                orderManageData.setTzbh(tzbh);
                orderManageData.setStartcity(startcity);
                orderManageData.setCname(cname);
                orderManageData.setCtsj(ctsj);
                orderManageData.setCroutetitle(croutetitle);
                
                list.add(orderManageData);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
    }
    
    
    
    /**
     * A single-object form of an order row: it adds paystate and has no id. The holder exists
     * before parsing, and the catch replaces it with null, so a missing field returns null rather
     * than an empty holder.
     */
    public static OrderManageDetailsData getOrderManageDetails(InputStream ins)
    {
        OrderManageDetailsData data = new OrderManageDetailsData();
        try
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            String orderno = obj.getString("orderno");
            String ordertime = obj.getString("ordertime");
            String totalprice = obj.getString("totalprice");
            String croutetitle = obj.getString("croutetitle");
            String tzbh = obj.getString("tzbh");
            String ctsj = obj.getString("ctsj");
            String startcity = obj.getString("startcity");
            String cname = obj.getString("cname");
            String paystate = obj.getString("paystate");
            
            data.setOrderno(orderno);
            data.setOrdertime(ordertime);
            data.setTotalprice(totalprice);
            data.setCroutetitle(croutetitle);
            data.setTzbh(tzbh);
            data.setCtsj(ctsj);
            data.setStartcity(startcity);
            data.setCname(cname);
            data.setPaystate(paystate);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            data = null;
            return data;
        }
        return data;
    }
    
    /**
     * Builds two levels: each array element gives one CourseCityData for its country, holding that
     * element's cities. Example:
     * [{"country":"A","citylist":[{"id":1,"name":"X"},{"id":2,"name":"Y"}]}] gives one entry whose
     * city list has two items. A country with an empty citylist is still added, with no cities.
     */
    public static List<CourseCityData> getCourseCity(InputStream ins)
    {
        List<CourseCityData> list = new ArrayList<>();
        try
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.getJSONObject(i);
                String country = obj.getString("country");
                CourseCityData courseCityData = new CourseCityData();
                courseCityData.setCountry(country);
                
                JSONArray citylist = obj.getJSONArray("citylist");
                // The inner loop uses j so that i still counts the outer countries. Cities are
                // attached to the current country before that country is added to the list.
                for(int j = 0; j < citylist.length(); j++)
                {
                    JSONObject objcitylist = citylist.getJSONObject(j);
                    int id = objcitylist.getInt("id");
                    String name = objcitylist.getString("name");
                    
                    /* assign flows */
                    CitylistData citylistData = new CitylistData();
                    citylistData.setId(id);
                    citylistData.setName(name);
                    
                    /* to main member class */
                    courseCityData.getCitylist().add(citylistData);
                    
                }
                
                list.add(courseCityData);
            }
            
            
            
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
        
    }
    
    
    /**
     * Has the same two-level shape as getCourseCity: each element's mainmenu string owns the
     * childmenu entries listed under it, with a name and content string each. A missing childmenu
     * key on any element throws, and the whole list becomes null.
     */
    public static List<MG_jhsMenuData> getMG_jhsMenu(InputStream ins)
    {
        List<MG_jhsMenuData> list = new ArrayList<>();
        
        try
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.getJSONObject(i);
                String mainmenu = obj.getString("mainmenu");
                
                MG_jhsMenuData mg_jhsMenuData = new MG_jhsMenuData();
                mg_jhsMenuData.setMainmenu(mainmenu);
                
                JSONArray childmenu = obj.getJSONArray("childmenu");
                for(int j = 0; j < childmenu.length(); j++)
                {
                    JSONObject objchildmenu = childmenu.getJSONObject(j);
                    String name = objchildmenu.getString("name");
                    String content = objchildmenu.getString("content");
                    
                    ChildmenuData childmenuData = new ChildmenuData();
                    childmenuData.setName(name);
                    childmenuData.setContent(content);
                    
                    mg_jhsMenuData.getChildmenu().add(childmenuData);
                }
                
                list.add(mg_jhsMenuData);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            list = null;
            return list;
        }
        return list;
    }
    
    
    
    /**
     * Reads only ordernumber from the response and ignores any other keys. A missing ordernumber
     * returns null rather than a holder with an empty number.
     */
    public static InsertCampOrderData getInsertCampOrderData(InputStream ins)
    {
        InsertCampOrderData insertCampOrderData = new InsertCampOrderData();
        try
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            String ordernumber = obj.getString("ordernumber");
            insertCampOrderData.setOrdernumber(ordernumber);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            insertCampOrderData = null;
            return insertCampOrderData;
        }
        return insertCampOrderData;
        
    }
    
    /**
     * Lenient parser. A null stream returns null, and text that is not a JSON array throws
     * JSONException to the caller. Fields use opt accessors, so a missing int becomes 0 and a
     * missing string becomes "" before setText. Example: [{"id":3,"price":"1200"}] gives one entry
     * with id 3, isextend 0, tid 0, price "1200" and the other three strings empty.
     */
    public static List<CampPackageListData> getCampPackageList(InputStream ins) throws JSONException
    {
        List<CampPackageListData> list = new ArrayList<>();
        if(ins != null)
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.optJSONObject(i);
                int id = obj.optInt("id");
                int isextend = obj.optInt("isextend");
                int tid = obj.optInt("tid");
                String groupName = obj.optString("groupName");
                String price = obj.optString("price");
                String typeName = obj.optString("typeName");
                String ageranges = obj.optString("ageranges");
                
                CampPackageListData data = new CampPackageListData();
                data.setId(id);
                data.setIsextend(isextend);
                data.setTid(tid);
                // Strings pass through setText, so the value "null" is stored as "".
                data.setGroupName(setText(groupName));
                data.setPrice(setText(price));
                data.setTypeName(setText(typeName));
                data.setAgeranges(setText(ageranges));
                
                list.add(data);
            }
        }
        else 
            list = null;
        return list;
    }
    
    
    
    /*
     * GetCampArticleDetail：获取冬夏令营的详情信息
     */
    public static CampArticleDetailData getCampArticleDetail(InputStream ins) throws JSONException
    {
        // The holder is created up front and replaced with null only when the stream is null. If
        // the text is not a JSON object, the constructor throws before the return, and the caller
        // gets the exception instead of the empty holder.
        CampArticleDetailData data = new CampArticleDetailData();
        if(ins != null)
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            
            int id = obj.optInt("id");
            String title = obj.optString("title");
            String typename = obj.optString("typename");
            String content = obj.optString("content");
            // previd is read as a string but nextid as an int, so a missing nextid becomes 0.
            // previd is stored without passing through setText, unlike the titles.
            String previd = obj.optString("previd");
            String prevtitle = obj.optString("prevtitle");
            int nextid = obj.optInt("nextid");
            String nexttitle = obj.optString("nexttitle");
            // relationlist is read with optString, so its value is stored as text. An array or
            // object held there arrives as its JSON text and is not parsed into entries.
            String relationlist = obj.optString("relationlist");
            
            data.setId(id);
            data.setTitle(setText(title));
            data.setTypename(setText(typename));
            data.setContent(setText(content));
            data.setPrevid(previd);
            data.setPrevtitle(setText(prevtitle));
            data.setNextid(nextid);
            data.setNexttitle(setText(nexttitle));
            data.setRelationlist(setText(relationlist));
        }
        else
            data = null;
        return data;
    }
    
    
    /*
     * GetAmericasCampList：获得美洲夏令营报价信息列表
     */
    public static List<GetAmericasCampListData> getGetAmericasCampListData(InputStream ins) throws JSONException
    {
        // Follows the same lenient pattern as getCampPackageList, but the keys here are
        // capitalised (Id, Name, CountryName and so on). An element that uses lower-case "id"
        // would store 0.
        List<GetAmericasCampListData> list = new ArrayList<>();
        if(ins != null)
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.optJSONObject(i);
                int id = obj.optInt("Id");
                String name = obj.optString("Name");
                String countryName = obj.optString("CountryName");
                String campCategory = obj.optString("CampCategory");
                String startTime = obj.optString("StartTime");
                String endTime = obj.optString("EndTime");
                
                GetAmericasCampListData data = new GetAmericasCampListData();
                data.setId(id);
                data.setName(setText(name));
                data.setCountryName(setText(countryName));
                data.setCampCategory(setText(campCategory));
                data.setStartTime(setText(startTime));
                data.setEndTime(setText(endTime));
                
                list.add(data);
            }
        }
        else 
            list = null;
        return list;
    }
    
    
    /*
     * GetAmericasCampDetail：获取美洲夏令营详情
     */
    public static GetAmericasCampDetailData getGetAmericasCampDetail(InputStream ins) throws JSONException
    {
        // Reads three parts of one object: the americasCampDetail object for the camp fields, the
        // top-level AmericanCampDateDetail string and AmericanCampDateDetailList array, and the
        // AmericanSummerCamp_SupplierDetail object for contact fields.
        GetAmericasCampDetailData data = new GetAmericasCampDetailData();
        if(ins != null)
        {
            JSONObject obj = new JSONObject(new String(Filemanage.readFile(ins)));
            
            /* americasCampDetail */
            JSONObject objamericasCampDetail = obj.optJSONObject("americasCampDetail");
            int id = objamericasCampDetail.optInt("Id");
            data.setId(id);
            data.setName(setText(objamericasCampDetail.optString("Name")));
            data.setCountryName(setText(objamericasCampDetail.optString("CountryName")));
            data.setCampCategory(setText(objamericasCampDetail.optString("CampCategory")));
            data.setStartTime(setText(objamericasCampDetail.optString("StartTime")));
            data.setEndTime(setText(objamericasCampDetail.optString("EndTime")));
            // CountryId, CityId and ProvinceId are read as strings, so a numeric value arrives as
            // its decimal text; for example, 12 is stored as "12". Only Id is stored as an int.
            data.setCountryId(setText(objamericasCampDetail.optString("CountryId")));
            data.setVisaNationalsName(setText(objamericasCampDetail.optString("visaNationalsName")));
            data.setCityId(setText(objamericasCampDetail.optString("CityId")));
            data.setCityName(setText(objamericasCampDetail.optString("CityName")));
            data.setProvinceId(setText(objamericasCampDetail.optString("ProvinceId")));
            data.setProvinceName(setText(objamericasCampDetail.optString("ProvinceName")));
            data.setIdNumber(setText(objamericasCampDetail.optString("IdNumber")));
            data.setTheme(setText(objamericasCampDetail.optString("Theme")));
            data.setSuitableObject(setText(objamericasCampDetail.optString("SuitableObject")));
            data.setSuitableAges(setText(objamericasCampDetail.optString("SuitableAges")));
            data.setLengthCamp(setText(objamericasCampDetail.optString("LengthCamp")));
            data.setActivityIntroducedIndoor(setText(objamericasCampDetail.optString("ActivityIntroducedIndoor")));
            data.setActivityIntroducedOutdoor(setText(objamericasCampDetail.optString("ActivityIntroducedOutdoor")));
            data.setGain(setText(objamericasCampDetail.optString("Gain")));
            data.setTicketAvailableReference(setText(objamericasCampDetail.optString("TicketAvailableReference")));
            data.setScheduleDescribe(setText(objamericasCampDetail.optString("ScheduleDescribe")));
            data.setAttention(setText(objamericasCampDetail.optString("Attention")));
            data.setCampPriceMoneyName1(setText(objamericasCampDetail.optString("CampPriceMoneyName1")));
            data.setCampPriceMoneyName2(setText(objamericasCampDetail.optString("CampPriceMoneyName2")));
            data.setCampPriceMoneyName3(setText(objamericasCampDetail.optString("CampPriceMoneyName3")));
            data.setMemo(setText(objamericasCampDetail.optString("memo")));
            
            // AmericanCampDateDetail is a top-level string kept apart from the date array read
            // next. Either can be present without the other.
            data.setAmericanCampDateDetail(setText(obj.optString("AmericanCampDateDetail")));
            
            /* AmericanCampDateDetailList */
            JSONArray arrayamericanCampDateDetailList = obj.optJSONArray("AmericanCampDateDetailList");
            // The null check sits in the loop condition. optJSONArray gives null when the key is
            // missing or not an array, so the loop is skipped and getList() stays as the holder
            // created it.
            for(int i = 0; arrayamericanCampDateDetailList != null && i < arrayamericanCampDateDetailList.length(); i++)
            {
                JSONObject objamericanCampDateDetailList = arrayamericanCampDateDetailList.optJSONObject(i);
                String nameamericanCampDateDetailList = objamericanCampDateDetailList.optString("Name");
                String StartDate = objamericanCampDateDetailList.optString("StartDate");
                String EndDate = objamericanCampDateDetailList.optString("EndDate");
                
                AmericanCampDateDetailListData dataList = new AmericanCampDateDetailListData();
                dataList.setName(setText(nameamericanCampDateDetailList));
                dataList.setStartDate(setText(StartDate));
                dataList.setEndDate(setText(EndDate));
                data.getList().add(dataList);
            }
            
            /* AmericanSummerCamp_SupplierDetail */
            JSONObject objAmericanSummerCamp_SupplierDetail = obj.optJSONObject("AmericanSummerCamp_SupplierDetail");
            // Using an empty object here makes all six supplier fields read as "" when the section
            // is missing or is not an object, instead of failing.
            if(objAmericanSummerCamp_SupplierDetail == null)
                objAmericanSummerCamp_SupplierDetail = new JSONObject();
            data.setSupplierMan(setText(objAmericanSummerCamp_SupplierDetail.optString("SupplierMan")));
            data.setLinkWay(setText(objAmericanSummerCamp_SupplierDetail.optString("LinkWay")));
            data.setLinkMan(setText(objAmericanSummerCamp_SupplierDetail.optString("LinkMan")));
            data.setTelephone(setText(objAmericanSummerCamp_SupplierDetail.optString("Telephone")));
            data.setMobilePhone(setText(objAmericanSummerCamp_SupplierDetail.optString("MobilePhone")));
            data.setEmail(setText(objAmericanSummerCamp_SupplierDetail.optString("Email")));
            
            
        }
        else
            data = null;
        return data;
    }
    
    /*
     * GetFeatureCampList：词条获取特色营地列表接口
     */
    public static List<GetFeatureCampListData> getGetFeatureCampList(InputStream ins) throws JSONException    {
        // Parses a JSON array of feature camps, one GetFeatureCampListData per element in array
        // order, with one int id and twelve strings each, all defaulting to "" when missing.
        List<GetFeatureCampListData> list = new ArrayList<>();
        if(ins != null)
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.optJSONObject(i);
                int id = obj.optInt("id");
                String campName = obj.optString("campName");
                String campTitle = obj.optString("campTitle");
                // Keys must match the response exactly, including ecampTitile and
                // campThemeCategroy. Any other spelling reads as empty.
                String ecampTitile = obj.optString("ecampTitile");
                String campAddress = obj.optString("campAddress");
                String camptheme = obj.optString("camptheme");
                String zhusuType = obj.optString("zhusuType");
                String age = obj.optString("age");
                String classname = obj.optString("classname");
                String countryname = obj.optString("countryname");
                String provincename = obj.optString("provincename");
                String cityname = obj.optString("cityname");
                String campThemeCategroy = obj.optString("campThemeCategroy");
                
                GetFeatureCampListData data = new GetFeatureCampListData();
                data.setId(id);
                data.setCampName(setText(campName));
                data.setCampTitle(setText(campTitle));
                data.setEcampTitile(setText(ecampTitile));
                data.setCampAddress(setText(campAddress));
                data.setCamptheme(setText(camptheme));
                data.setZhusuType(setText(zhusuType));
                data.setAge(setText(age));
                data.setClassname(setText(classname));
                data.setCountryname(setText(countryname));
                data.setProvincename(setText(provincename));
                data.setCityname(setText(cityname));
                data.setCampThemeCategroy(setText(campThemeCategroy));
                
                list.add(data);
            }
        }
        else 
            list = null;
        return list;
    }
    
    
    /*
     * GetFeatureCampDetail：获取特色营地详情接口
     */
    public static GetFeatureCampDetailData getGetFeatureCampDetail(InputStream ins) throws JSONException
    {
        // The detail arrives as a JSON array, and only its first element is used; any further
        // elements are ignored.
        GetFeatureCampDetailData data = new GetFeatureCampDetailData();
        if(ins != null)
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            // optJSONObject(0) gives null for an empty array or a non-object first element. The
            // fallback then yields id 0 and "" for every string passed through setText, rather
            // than null.
            JSONObject obj = array.optJSONObject(0);
            if(obj == null)
                obj = new JSONObject();
            int id = obj.optInt("id");
            String campName = obj.optString("campName");
            String campTitle = obj.optString("campTitle");
            String ecampTitile = obj.optString("ecampTitile");
            String campAddress = obj.optString("campAddress");
            String camptheme = obj.optString("camptheme");
            String zhusuType = obj.optString("zhusuType");
            String age = obj.optString("age");
            String classname = obj.optString("classname");
            String countryname = obj.optString("countryname");
            String provincename = obj.optString("provincename");
            String cityname = obj.optString("cityname");
            String campThemeCategroy = obj.optString("campThemeCategroy");
            String youxueProject = obj.optString("youxueProject");
            
            data.setId(id);
            data.setCampName(setText(campName));
            data.setCampTitle(setText(campTitle));
            data.setEcampTitile(setText(ecampTitile));
            data.setCampAddress(setText(campAddress));
            data.setCamptheme(setText(camptheme));
            data.setZhusuType(setText(zhusuType));
            data.setAge(setText(age));
            data.setClassname(setText(classname));
            data.setCountryname(setText(countryname));
            data.setProvincename(setText(provincename));
            data.setCityname(setText(cityname));
            data.setCampThemeCategroy(setText(campThemeCategroy));
            data.setCampContent(setText(obj.optString("campContent")));
            // youxueProject is stored straight from optString without setText, so a literal "null"
            // value is kept as that text.
            data.setYouxueProject(youxueProject);
                
            JSONArray arraycampTimeList = obj.optJSONArray("campTimeList");
            // As in the Americas detail, a missing or non-array campTimeList skips the loop, so
            // the camp is returned with no time ranges.
            for(int i = 0; arraycampTimeList != null && i < arraycampTimeList.length(); i++)
            {
                JSONObject objcampTimeList = arraycampTimeList.optJSONObject(i);
                        
                String startDate = objcampTimeList.optString("startDate");
                String endDate = objcampTimeList.optString("endDate");
                        
                CampTimeListData data1 = new CampTimeListData();
                data1.setStartDate(setText(startDate));
                data1.setEndDate(setText(endDate));
                data.getCampTimeList().add(data1);
                            
            }
                
        }
        else
            data = null;
        return data;
    }
    
    
    /*
     * GetMusicFestivalList：获取音乐节列表
     */
    public static List<GetMusicFestivalListData> getGetMusicFestivalList(InputStream ins) throws JSONException
    {
        // Each festival element gives one GetMusicFestivalListData with an int Id and nine
        // capitalised string keys. Missing strings become "" and a missing Id becomes 0.
        List<GetMusicFestivalListData> list = new ArrayList<>();
        if(ins != null)
        {
            JSONArray array = new JSONArray(new String(Filemanage.readFile(ins)));
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.optJSONObject(i);
                int id = obj.optInt("Id");
                String country = obj.optString("Country");
                String city = obj.optString("City");
                String formName = obj.optString("FormName");
                String typeName = obj.optString("TypeName");
                String ename = obj.optString("Ename");
                String cname = obj.optString("Cname");
                String startTime = obj.optString("StartTime");
                String endTime = obj.optString("EndTime");
                // Introduction goes through setText like the shorter fields, so a literal "null"
                // description is shown as an empty string.
                String introduction = obj.optString("Introduction");
                
                GetMusicFestivalListData data = new GetMusicFestivalListData();
                data.setId(id);
                data.setCountry(setText(country));
                data.setCity(setText(city));
                data.setFormName(setText(formName));
                data.setTypeName(setText(typeName));
                data.setEname(setText(ename));
                data.setCname(setText(cname));
                data.setStartTime(setText(startTime));
                data.setEndTime(setText(endTime));
                data.setIntroduction(setText(introduction));
                
                list.add(data);
            }
        }
        else 
            list = null;
        return list;
    }
    
    
    
    /*
     * Returns "" for null or the text "null"; otherwise the value itself.
     */
    public static String setText(String str)
    {
        // Matching is exact and case-sensitive: "null" becomes "", while "annulled" and "NULL"
        // are kept. A null argument also gives "".
        if(str == null || str.equals("null")) 
            return "";
        else
            return str;
    }
    
}
