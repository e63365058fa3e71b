/*
 * Builds one Retrofit client for MerchandiseRestService when the singleton is created, and hands
 * the same instance to every caller. The base URL comes from a system property if one is set,
 * otherwise from the fixed SERVER entry.
 */
package ru.melbedor.pepsicomerchandise.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;

import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;

@Singleton
public class RestConfigurationService {

    /**
     * Each entry pairs a display name with a fixed Retrofit endpoint that is built once when the
     * enum loads.
     */
    public static enum Server {
        TEST("test", "http://test.example/api/"),
        PRED_PRODUCTION("pred production", "http://preprod.example/api/"),
        PRODUCTION("production", "http://prod.example/api/");

        private final String serverName;
        private final Endpoint endpoint;

        Server(String serverName, String url) {
            this.serverName = serverName;
            this.endpoint = Endpoints.newFixedEndpoint(url);
        }

        public String getServerName() {
            return serverName;
        }
    }

    private static final Server SERVER = Server.PRODUCTION;
    /**
     * System property with a server address that takes the place of SERVER's, such as a server on
     * this machine.
     */
    public static final String SERVER_URL_PROPERTY = "ru.melbedor.pepsicomerchandise.serverUrl";
    private static final String VIDEO_URL = "http://video.example/resources/video/FF_october_LOW.mp4";

    private final MerchandiseRestService merchandiseRestService;

    @Inject
    public RestConfigurationService() {
        // The endpoint is chosen only here, so changing the system property later has no effect on
        // this instance.
        this.merchandiseRestService = getRestAdapter().create(MerchandiseRestService.class);
    }

    private Endpoint getEndpoint() {
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
        // When the property is set, it replaces SERVER's endpoint; getServer still returns SERVER
        // either way.
        return serverUrl != null ? Endpoints.newFixedEndpoint(serverUrl) : SERVER.endpoint;
    }

    public Server getServer() {
        return SERVER;
    }

    public String getVideoUrl() {
        return VIDEO_URL;
    }

    private RestAdapter getRestAdapter() {
        return new RestAdapter.Builder()
                .setEndpoint(getEndpoint())
                .build();
    }

    public MerchandiseRestService getMerchandiseRestService() {
        return merchandiseRestService;
    }
}
