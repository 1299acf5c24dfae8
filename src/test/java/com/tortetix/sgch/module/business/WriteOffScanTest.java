/*
 * Drives the write-off scanner from its entry points and checks which page each code opens: the
 * Home scan icon, a merchant page's JavaScript scan call, the typed-code screen and the camera
 * prompt. setUp replaces the app's static RSA public key with one from a seeded key pair and
 * grants the camera. tearDown puts the key back and stops the local server. Each code passes
 * through three helpers in turn: encrypted makes the payload, qrPicture draws it into a PNG, and
 * pickPicture hands it to the scanner as the answer to its album request.
 */
package com.tortetix.sgch.module.business;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;
import com.tortetix.sgch.module.business.activity.CodeToWriteOffActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import app.dialog.TipDialog;
import app.net.H5PageUrls;
import app.util2.RsaDecryptor;
import localapi.LocalApiServer;

/**
 * The write-off scanner, opened by the Home tab's scan icon and by a merchant page's scan call.
 * No camera frame arrives here, so each scan is a picture picked from the album, as the scanner's
 * album button offers; the codes are the server's encrypted payloads, made with a key pair of the
 * test's own whose public half the app is given.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteOffScanTest {

    /** Seeds the key pair; the three encrypted codes made with it all decode from their pictures. */
    private static final long SEED = 1;

    /**
     * The local server that answers the app's requests for the test; it is started fresh in setUp
     * and stopped in tearDown.
     */
    private LocalApiServer server;
    /**
     * The app's own public key, saved here so tearDown can restore the static field that every
     * later test reads.
     */
    private String serverKey;
    /**
     * The test's key pair; encrypted signs payloads with its private half, which the app checks
     * against the public half set in setUp.
     */
    private KeyPair keys;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/i-scan.json");
        // The same seed and the JDK's own providers give the same key pair on every run; PKCS#1 v1.5
        // encryption with the private key adds no random padding, so each picture is the same too.
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "SUN");
        // Seeding before any bytes are drawn makes SHA1PRNG return only this seed's stream rather
        // than mixing in system entropy, which is what makes the key pair repeat.
        random.setSeed(SEED);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(1024, random);
        keys = generator.generateKeyPair();
        serverKey = RsaDecryptor.publicKey;
        // The app decrypts scanned codes with this static field, so from here on it accepts only
        // codes made by encrypted; NO_WRAP keeps the X.509 key on one line.
        RsaDecryptor.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // With the camera already granted, the scanner opens without a permission prompt; the last
        // test denies it instead to reach the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Restored before the activities close so nothing after this test decrypts with the test
        // key.
        RsaDecryptor.publicKey = serverKey;
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void homeScanOfACouponCodeOpensItsWriteOff() throws Exception {
        MainNewActivity main = startMainScreen();
        // Before login, the scan icon leads to the login chooser rather than the scanner, as the
        // next assertion checks.
        main.homeFragment.binding.imageView4.performClick();
        assertEquals(LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn(server, "13800000007");
        main.homeFragment.binding.imageView4.performClick();
        CaptureWriteOffActivity scanner = openNext(CaptureWriteOffActivity.class);
        // A scanner opened from Home reports "main", while one opened from a merchant page reports
        // "web".
        assertEquals("main", scanner.scanType);
        // The 40-byte JSON fits one RSA block, so encrypted yields one 128-byte block, or 172
        // Base64 characters, and the "wo" kind with code WO123 leads to the coupon write-off URL
        // below.
        pickPicture(scanner, qrPicture(encrypted("{\"p\":\"cht\",\"m\":\"b\",\"f\":\"wo\",\"d\":\"WO123\"}")));
        assertTrue(scanner.isFinishing());
        Intent writeOff = nextStarted();
        // For a Home scan the code is carried as code=, with type=1 and writeOffType=0 after it.
        assertEquals(H5PageUrls.couponVerification + "?code=WO123&type=1&writeOffType=0", writeOff.getStringExtra(WebLinkActivity.EXTRA_URL));
        assertEquals("券码核销", writeOff.getStringExtra(WebLinkActivity.EXTRA_TITLE));
    }

    @Test
    public void homeScanRoutesOtherCodesByTheirKind() throws Exception {
        MainNewActivity main = startMainScreen();
        CaptureWriteOffActivity scanner = openHomeScanner(main);
        // A picture with no code gives a toast and leaves the scanner open, so the same scanner
        // can take the next picture.
        pickPicture(scanner, blankPicture());
        assertEquals("未识别到二维码", lastToast());
        assertFalse(scanner.isFinishing());

        // Text that is a plain link, not an encrypted payload, is opened as it stands in the web
        // page.
        pickPicture(scanner, qrPicture("https://service.example/notice?id=5"));
        assertEquals("https://service.example/notice?id=5", nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));

        // The third code is picked in a newly opened scanner from the same icon.
        main.homeFragment.binding.imageView4.performClick();
        CaptureWriteOffActivity again = openNext(CaptureWriteOffActivity.class);
        // Here "d" holds a nested JSON object whose page and value build the target: page
        // "activity" and value "id=9" give a URL ending in pages/activity/activity?id=9.
        pickPicture(again, qrPicture(encrypted("{\"p\":\"cht\",\"m\":\"a\",\"f\":\"ss\",\"d\":\"{\\\"page\\\":\\\"activity\\\",\\\"value\\\":\\\"id=9\\\"}\"}")));
        assertTrue(nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL).endsWith("pages/activity/activity?id=9"));
    }

    @Test
    public void merchantPageScanHandsTheCodeBackToThePageForItsWriteOff() throws Exception {
        MainNewActivity main = startMainScreen();
        logIn(server, "13800000007");
        tapHomeMenu(main, "商户中心");
        WebLinkActivity page = openNext(WebLinkActivity.class);
        ((JSInterface) shadowOf(page.webView).getJavascriptInterface("AndroidWebView")).openScan();
        // openScan does not record the start at once, so the test waits until a started activity
        // is recorded before reading it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The page's request is kept so that the scanner's result can be delivered back to the
        // page further down.
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        CaptureWriteOffActivity scanner = openNext(CaptureWriteOffActivity.class);
        assertEquals("web", scanner.scanType);

        // The detail link opens the write-off info page; with this login the URL carries
        // merchantId=null, as the assertion expects.
        scanner.detailText.performClick();
        assertEquals(H5PageUrls.couponVerificationInfo + "?merchantId=null", nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));

        pickPicture(scanner, qrPicture(encrypted("{\"p\":\"cht\",\"m\":\"b\",\"f\":\"awo\",\"d\":\"AW456\"}")));
        assertTrue(scanner.isFinishing());
        // A page scan does not open the write-off itself: it finishes with this result code and
        // hands the code back to the page.
        assertEquals(1028, shadowOf(scanner).getResultCode());
        // Delivering the result to the page makes the page start the write-off, with
        // writeOffType=1, no type parameter and no title bar.
        shadowOf(page).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent writeOff = nextStarted();
        assertEquals(H5PageUrls.couponVerification + "?code=AW456&writeOffType=1", writeOff.getStringExtra(WebLinkActivity.EXTRA_URL));
        assertFalse(writeOff.getBooleanExtra(WebLinkActivity.EXTRA_HAS_TITLE, true));
    }

    @Test
    public void typedCodeOpensItsWriteOffOnceOneIsTyped() throws Exception {
        MainNewActivity main = startMainScreen();
        CaptureWriteOffActivity scanner = openHomeScanner(main);
        scanner.codeToWriteOffLayout.performClick();
        CodeToWriteOffActivity typing = openNext(CodeToWriteOffActivity.class);

        // An empty input is refused with a toast and nothing is started.
        typing.confirmButton.performClick();
        assertEquals("请输入码", lastToast());
        typing.codeInput.setText("ABC789");
        typing.confirmButton.performClick();
        assertEquals(H5PageUrls.couponVerification + "?code=ABC789&type=1&writeOffType=0", nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    @Test
    public void scannerOpenedWithoutTheCameraStaysOpenOnceTheUserAllowsIt() throws Exception {
        // Denied before the main screen starts, so the scan icon meets a missing camera
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainNewActivity main = startMainScreen();
        logIn(server, "13800000007");
        main.homeFragment.binding.imageView4.performClick();
        // The left button of the tip dialog goes on to the scanner, which then asks for the camera
        // itself.
        TipDialog.getLeftButton().performClick();
        CaptureWriteOffActivity scanner = openNext(CaptureWriteOffActivity.class);
        ShadowActivity.PermissionsRequest ask = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);

        // Both the shadow grant and the result array say granted, so the scanner stays open
        // whether it reads the array or checks the permission again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(scanner.isFinishing());
        assertTrue(scanner.cameraPermitted);
        pickPicture(scanner, qrPicture("https://service.example/notice?id=5"));
        assertEquals("https://service.example/notice?id=5", nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    /** Logs the merchant in and taps the Home tab's scan icon. */
    private CaptureWriteOffActivity openHomeScanner(MainNewActivity main) throws Exception {
        // Login must come first, or the scan icon leads to the login chooser instead of the
        // scanner.
        logIn(server, "13800000007");
        main.homeFragment.binding.imageView4.performClick();
        return openNext(CaptureWriteOffActivity.class);
    }

    /**
     * Splits the UTF-8 text into 117-byte chunks, the most PKCS#1 v1.5 allows in a 1024-bit
     * (128-byte) block, and encrypts each chunk with the private key. The 128-byte blocks are then
     * joined and Base64-encoded on one line; a 150-byte text, for example, gives two blocks, or
     * 256 bytes.
     */
    private String encrypted(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < text.length; offset += 117) {
            out.write(cipher.doFinal(text, offset, Math.min(117, text.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A PNG picture in the app's cache holding a QR code of the text, as a photo of one would. */
    private static Uri qrPicture(String text) throws Exception {
        // QRCodeWriter adds a quiet-zone margin inside the 400 by 400 size, which the scanner
        // needs to find the code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set modules become black pixels and the rest white, as a printed code would
                // look.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The file goes in the app's cache directory, where the scanner can open it through a file
        // Uri.
        File file = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** A picture with no code in it. */
    private static Uri blankPicture() throws Exception {
        File file = File.createTempFile("blank", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        // A new TYPE_INT_RGB image starts with every pixel zero, so the picture is plain black
        // with nothing to decode.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Taps the album button and hands back the picked picture, as the picker does. */
    private static void pickPicture(CaptureWriteOffActivity scanner, Uri picture) throws InterruptedException {
        scanner.albumLayout.performClick();
        // The album button must ask for ACTION_GET_CONTENT; the picture is then returned as the
        // data Uri of an OK result, as the picker would return it.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> true);
    }
}
