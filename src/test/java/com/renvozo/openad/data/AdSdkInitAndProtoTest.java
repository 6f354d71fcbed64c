package com.renvozo.openad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvozo.openad.data.bean.MTSdkInitParams;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.bean.material.MTApp;
import com.renvozo.openad.data.bean.material.MTImage;
import com.renvozo.openad.data.bean.pb.Base;
import com.renvozo.openad.data.bean.pb.QEnvOuterClass;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass.SdkBidResponse;
import com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest;
import com.renvozo.openad.data.callback.IInitListener;
import com.renvozo.openad.data.support.SdkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitAndProtoTest {

    /** init reaches ThirdSdkInitializer, which rejects a network without app id and a closed one. */
    @Test
    public void initReportsUnusableNetworksToTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        SdkSettings.getInstance(app).setThirdSdkOpen("gdt", false);
        ArrayList<Initial> sdks = new ArrayList<>();
        sdks.add(new Initial("toutiao", "", ""));
        sdks.add(new Initial("gdt", "app-id", ""));
        final String[] failure = new String[1];
        final boolean[] success = new boolean[1];
        MeituAdManager.init(new MTSdkInitParams.Builder().setContext(app).setAppSecret("secret").setSdkParams(sdks)
                .setInitListener(new IInitListener() {
                    @Override
                    public void onSucc() {
                        success[0] = true;
                    }

                    @Override
                    public void onAdLoadFailed(MeituAdException e) {
                        failure[0] = e.getMessage();
                    }
                }).build());
        assertFalse(success[0]);
        assertTrue(failure[0], failure[0].contains("[-1002,Initial{sdkName='toutiao'"));
        assertTrue(failure[0], failure[0].contains("sdk :gdt is not opened."));
        assertEquals(app, AdContextHolder.getInstance().getContext());
        assertEquals("secret", AdContextHolder.getInstance().getEncryptKey());
    }

    /** An init without networks fails to its listener, and does not fail the next init, whose network comes up. */
    @Test
    public void aFailedInitLeavesTheNextOneToSucceed() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> results = new ArrayList<>();
        IInitListener listener = new IInitListener() {
            @Override
            public void onSucc() {
                results.add("success");
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                results.add("failure");
            }
        };
        MeituAdManager.init(new MTSdkInitParams.Builder().setContext(app).setAppSecret("secret")
                .setSdkParams(new ArrayList<Initial>()).setInitListener(listener).build());
        ArrayList<Initial> sdks = new ArrayList<>();
        sdks.add(new Initial("toutiao", "YOUR_TOUTIAO_APP_ID", ""));
        MeituAdManager.init(new MTSdkInitParams.Builder().setContext(app).setAppSecret("secret")
                .setSdkParams(sdks).setInitListener(listener).build());
        assertEquals("[failure, success]", results.toString());
    }

    /** The generated classes write and read their wire form, and reflection sees every field by name. */
    @Test
    public void protobufMessagesRoundTripWithNamedFields() throws Exception {
        Base.Device device = Base.Device.newBuilder().setBrand("b").setIdfv("v").setScreenWidth(720)
                .setOrientation(Base.Device.Orientation.Portrait).setNetwork(Base.Device.ConnType.Wifi).setJailbreak(true)
                .setCarrier(Base.Device.Carrier.newBuilder().setName("c").setType(Base.Device.CarrierType.CMCC))
                .setGeo(Base.Geo.newBuilder().setLatitude("1.5")).build();
        QEnvOuterClass.QEnv env = QEnvOuterClass.QEnv.newBuilder().setTimestamp(7).setAdId("ad").setDevice(device)
                .setApp(Base.App.newBuilder().setId("id").setSdkVersion("3")).build();
        QEnvOuterClass.QEnv read = QEnvOuterClass.QEnv.parseFrom(env.toByteArray());
        assertEquals(env, read);
        assertEquals("v", read.getDevice().getIdfv());
        assertEquals(8, read.getDevice().getAllFields().size());
        assertEquals("id", read.getApp().getAllFields().get(Base.App.getDescriptor().findFieldByName("id")));
        Base.AdData adData = Base.AdData.parseFrom(Base.AdData.newBuilder().setAdJoinId("j").setAdScore(1.5f).setAdCost(9).build().toByteString());
        assertEquals(3, adData.getAllFields().size());
        Base.User user = Base.User.parseFrom(Base.User.newBuilder().addKeywords("k").setAge(Base.User.Age.Age_18).build().toByteArray());
        assertEquals(Base.User.Age.Age_18, user.getAge());
        assertEquals("k", user.getKeywords(0));

        SdkSettingRequest request = SdkSettingRequest.newBuilder().setRequestId("r").setSVersion("1")
                .setAuth(SdkSettingRequest.Auth.newBuilder().setId("a").setTimestamp(5))
                .setDevice(SdkSettingRequest.Device.newBuilder().setAndroidId("x")
                        .setGeo(SdkSettingRequest.Device.Geo.newBuilder().setAccuracy(30)))
                .setUser(SdkSettingRequest.User.newBuilder().addKeywords("kw")).build();
        SdkSettingRequest readRequest = SdkSettingRequest.parseFrom(request.toByteArray());
        assertEquals(request, readRequest);
        assertEquals(30, readRequest.getDevice().getGeo().getAccuracy());
        assertEquals(5, readRequest.getAllFields().size());
    }

    /** A bid's creative becomes the SDK's own image and app beans. */
    @Test
    public void bidCreativeConvertsToMaterialBeans() throws Exception {
        SdkBidResponse.Impression.MaterialMeta.Builder creative = SdkBidResponse.Impression.MaterialMeta.newBuilder()
                .setIcon(SdkBidResponse.Impression.MaterialMeta.Image.newBuilder().setUrl("http://127.0.0.1/i.png").setWidth(64).setHeight(32))
                .setApp(SdkBidResponse.Impression.MaterialMeta.App.newBuilder().setName("n").setPackage("p").setVersion("12"));
        SdkBidResponse response = SdkBidResponse.parseFrom(SdkBidResponse.newBuilder().setRequestId("r")
                .setImpression(SdkBidResponse.Impression.newBuilder().setAdId("ad").setCreative(creative)).build().toByteArray());
        MTImage icon = MTImage.convert2MTImg(response.getImpression().getCreative().getIcon());
        assertEquals("http://127.0.0.1/i.png", icon.getUrl());
        assertEquals(32, icon.getHeight());
        assertNull(MTImage.convert2MTImg(response.getImpression().getCreative().getImage()));
        MTApp app = MTApp.convert2MtApp(response.getImpression().getCreative().getApp());
        assertEquals(12, app.getAppVersion());
        assertEquals("p", app.getAppPackage());
        creative.setApp(creative.getApp().toBuilder().setVersion("1.2"));
        assertEquals(0, MTApp.convert2MtApp(creative.build().getApp()).getAppVersion());
    }
}
