/*
 * Spring service whose async methods wrap mapper queries in already-completed futures and delete
 * one call token's personal data. deletePersonalInfo handles each side in turn, bot then user: it
 * reads that side's recording paths, removes those objects from S3 through deleteFile, then
 * deletes that side's recording and log rows. The call info row is removed last. deleteFile builds
 * its own S3 client per call and closes it before returning.
 */
package com.ixrario.cinnamon.core.api.custom.call.service;

import com.ixrario.cinnamon.share.mapper.custom.CustomCallMapper;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

import software.amazon.awssdk.auth.credentials.InstanceProfileCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.S3ClientBuilder;
import software.amazon.awssdk.services.s3.model.DeleteObjectRequest;

@Service
public class AsyncCustomCallService {
    private static final Logger log = LoggerFactory.getLogger(AsyncCustomCallService.class);
    /**
     * Bucket name comes from the s3-client.bucket property; every delete request in deleteFile
     * targets this one bucket.
     */
    @Value("${s3-client.bucket}")
    private String s3Bucket;
    @Autowired
    CustomCallMapper customCallMapper;

    @Async
    public CompletableFuture<String> selectPersonalInfoDeleteFlag(String token) {
        // The query runs before the future is built, so the work happens on whichever thread runs
        // this method and the returned future is already complete.
        String result = customCallMapper.selectPersonalInfoDeleteFlag(token);
        return CompletableFuture.completedFuture(result);
    }

    @Async
    public CompletableFuture<Object> deletePersonalInfo(String token) {
        // S3 파일 삭제 및 DB 삭제
        List<String> botRecFilePathList;
        // Paths come from rows deleted just after, so the files are removed first, while their
        // keys can still be read.
        botRecFilePathList = customCallMapper.listBotRecFilePathsByToken(token);
        deleteFile(botRecFilePathList);
        customCallMapper.deleteCallBotRec(token);
        customCallMapper.deleteCallBotLog(token);
        List<String> userRecFilePathList = customCallMapper.listUserRecFilePathsByToken(token);
        deleteFile(userRecFilePathList);
        customCallMapper.deleteCallUserRec(token);
        customCallMapper.deleteCallUserLog(token);
        // Call info goes last, after every rec and log row for the same token.
        customCallMapper.deleteCallInfo(token);

        // The future carries no value; callers can only wait for completion.
        return CompletableFuture.completedFuture(null);
    }

    @Async
    public CompletableFuture<List<String>> selectDeleteTokens(String telNo) {
        List<String> result = customCallMapper.selectDeleteTokens(telNo);
        return CompletableFuture.completedFuture(result);
    }

    /***************************************************************************
     * Function : DeleteFile
     * Comment : S3 파일 삭제
     *
     **************************************************************************/
    public void deleteFile(List<String> file_path_list) {      
          // A new client is built on each call and closed at the end; the region is fixed and
          // credentials come from the instance profile.
          S3Client s3 = S3Client.builder()
                  .region(Region.AP_NORTHEAST_2)
                  .credentialsProvider(InstanceProfileCredentialsProvider.create())
                  .build();
          try {
              // An empty list sends no requests, though the client is still built and closed; a
              // null list throws inside the try and is rethrown as IllegalStateException.
              for(String file_path:file_path_list) {
                  DeleteObjectRequest deleteObjectRequest = DeleteObjectRequest.builder().bucket(s3Bucket).key(file_path).build();
                    s3.deleteObject(deleteObjectRequest);
                    log.info("Delete RecFile : "+file_path);
              }
            } catch (Exception e) {
                // A failed delete ends the loop, so the remaining keys in this list are skipped.
                // The exception is rethrown, so the database deletes in deletePersonalInfo
                // do not run and the paths are kept.
                log.info("Delete File failed", e);
                throw new IllegalStateException("Delete File failed", e);
            } finally {
                s3.close();
            }   
    }
}
