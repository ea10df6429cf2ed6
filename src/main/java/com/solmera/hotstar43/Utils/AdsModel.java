/*
 * Holds the ad settings that Gson reads from the JSON reply of ApiInterface.getAds, with one field
 * per key named in @SerializedName and plain getters and setters. CustomInterstitialAds reads it
 * through SplashActivity.adsModel. There, adtype picks the ad network, interstitialKey and
 * fbInterstitial give the ad unit for each network, and tc and redirectUrl are the two pages it
 * can open in a custom tab. @Expose only matters when the Gson instance excludes fields without
 * it; even then every field here is still read and written.
 */
package com.solmera.hotstar43.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    /**
     * Every key is optional to Gson: a missing key leaves the String fields null, counter at 0 and
     * success null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("banner_key")
    @Expose
    private String bannerKey;
    /**
     * Ad unit id passed to the AdMob InterstitialAd in CustomInterstitialAds.load_GinterstitialAd.
     */
    @SerializedName("interstitial_key")
    @Expose
    private String interstitialKey;
    @SerializedName("rewarded")
    @Expose
    private String rewarded;
    @SerializedName("fb_native")
    @Expose
    private String fbNative;
    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;
    /**
     * Placement id passed to each Facebook InterstitialAd that CustomInterstitialAds builds, both
     * on the first load and on every reload after a close.
     */
    @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;
    @SerializedName("fb_banner")
    @Expose
    private String fbBanner;
    @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Primitive int, so a missing counter key reads as 0 rather than null.
     */
    @SerializedName("counter")
    @Expose
    private int counter;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * CustomInterstitialAds.chrome_Custom opens this when SplashActivity.custum_url is true, and
     * tc when it is false. The Facebook path opens a tab only when both this and tc are non-empty.
     */
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    @SerializedName("native_key")
    @Expose
    private String nativeKey;
    /**
     * Compared with exact strings: "facebook" and the empty string both select Facebook, "admob"
     * selects AdMob, and any other value skips the interstitial and starts MainActivity. Those
     * equals calls are made on this value itself, so a null adtype throws there.
     */
    @SerializedName("adtype")
    @Expose
    private String adtype;
    @SerializedName("tc")
    @Expose
    private String tc;
    /**
     * Boxed Integer, unlike counter, so an absent key stays null and callers must check it before
     * unboxing.
     */
    @SerializedName("success")
    @Expose
    private Integer success;

    /**
     * Sets all 21 fields in declaration order. Gson can create this class without calling it,
     * since there is no no-arg constructor, so objects read from JSON get their values only from
     * the keys that are present.
     */
    public AdsModel(String id, String appId, String bannerKey, String interstitialKey, String rewarded, String fbNative, String fbNativeBanner, String fbInterstitial, String fbBanner, String fbMediumRectangle, String packageName, String createdAt, String updatedAt, String status, int counter, String image, String redirectUrl, String nativeKey, String adtype, String tc, Integer success) {
        this.id = id;
        this.appId = appId;
        this.bannerKey = bannerKey;
        this.interstitialKey = interstitialKey;
        this.rewarded = rewarded;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbInterstitial = fbInterstitial;
        this.fbBanner = fbBanner;
        this.fbMediumRectangle = fbMediumRectangle;
        this.packageName = packageName;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.counter = counter;
        this.image = image;
        this.redirectUrl = redirectUrl;
        this.nativeKey = nativeKey;
        this.adtype = adtype;
        this.tc = tc;
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }
}
