/*
 * Uploads equipment comments that have not yet reached the server. sendComments reads the rows
 * whose SENT_TO_SERVER flag is 0 from the local database and posts them as one JSON array together
 * with the stored access token. In the asynchronous success callback it sets the flag on each row
 * and writes it back. The three injected services supply the REST client, the token and the
 * database.
 */
package ru.melbedor.pepsicomerchandise.services;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.entity.EquipmentComment;

/**
 * Sends the equipment comments written on this device to the server.
 */
@Singleton
public class CommentService {
    private static final Logger LOG = LoggerFactory.getLogger(CommentService.class);

    private final RestConfigurationService restConfigurationService;
    private final AuthenticationService authenticationService;
    private final DataBaseService dataBaseService;

    @Inject
    public CommentService(RestConfigurationService restConfigurationService, AuthenticationService authenticationService, DataBaseService dataBaseService) {
        this.restConfigurationService = restConfigurationService;
        this.authenticationService = authenticationService;
        this.dataBaseService = dataBaseService;
    }

    /**
     * Posts every comment not yet sent and marks exactly those sent once the server accepts them;
     * on failure they stay unsent and go with the next call.
     */
    public void sendComments() {
        // The list is read once, before the request; comments stored while the request is in
        // flight are not in it, so its success doesn't flag them.
        final List<EquipmentComment> comments = dataBaseService.getDatabaseCompartment()
                .query(EquipmentComment.class)
                .withSelection("SENT_TO_SERVER = 0")
                .list();
        // With nothing unsent, no request is made at all.
        if (comments.isEmpty()) {
            return;
        }
        // The token is read at call time, and Utils.GSON turns the whole list into one JSON body.
        restConfigurationService.getMerchandiseRestService().postComments(authenticationService.getAuthToken(), Utils.GSON.toJson(comments), new Callback<String>() {
            @Override
            public void success(String result, Response response) {
                // The loop runs over the list read before the request, so only the comments that
                // were posted are flagged; put writes each one back over its row.
                for (EquipmentComment comment : comments) {
                    comment.setSentToServer(true);
                    dataBaseService.getDatabaseCompartment().put(comment);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                LOG.error("comments not sent, they go with the next call", error);
            }
        });
    }
}
