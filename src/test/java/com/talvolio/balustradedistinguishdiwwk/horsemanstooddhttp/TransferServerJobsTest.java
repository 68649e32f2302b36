/*
 * Switches the production type to ZiAn, gives it a domain and rebuilds the transfer server. It
 * then checks that the point URL is that domain plus the metrics path, and that the server address
 * is only the domain's host.
 */
package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import static org.junit.Assert.assertEquals;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.balustradedistinguishdiwwk.unmovingnightsannel.ProductionConfig;

import launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferServerJobsTest {
    private final Device device = new Device();

    @Test
    public void ziAnBuildTakesItsServerAddressFromItsOwnHost() {
        device.start();
        // Type and domain are set before updateTransferServer, since the update reads them when it
        // builds the URL.
        ProductionConfig.setType("SPETypeZiAn");
        ServerConfig.setZianDomain("https://zian.example.com/");
        TransferServerManager.getInstance().updateTransferServer();
        assertEquals("https://zian.example.com/metrics-httpserver/v1/pointBase", TransferServerManager.getInstance().pointUrl);
        assertEquals("zian.example.com", TransferServerManager.getInstance().getServerAddress());
    }
}
