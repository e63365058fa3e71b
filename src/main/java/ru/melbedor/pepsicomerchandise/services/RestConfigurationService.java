package ru.melbedor.pepsicomerchandise.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;

import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;

@Singleton
public class RestConfigurationService {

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
    private static final String VIDEO_URL = "http://video.example/resources/video/FF_october_LOW.mp4";

    private final MerchandiseRestService merchandiseRestService;

    @Inject
    public RestConfigurationService() {
        this.merchandiseRestService = getRestAdapter().create(MerchandiseRestService.class);
    }

    private Endpoint getEndpoint() {
        return SERVER.endpoint;
    }

    public Server getServer() {
        return SERVER;
    }

    public String getVideoUrl() {
        return VIDEO_URL;
    }

    private RestAdapter getRestAdapter() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(getEndpoint())
                .build();
        return restAdapter;
    }

    public MerchandiseRestService getMerchandiseRestService() {
        return merchandiseRestService;
    }
}
