/*
 * Implements the custom-call service: list and statistics calls go straight to the mapper, while
 * the greeting steps work on local files and one S3 bucket. copyS3ToLocal downloads a
 * background-music object and records its local path on the shared data object. speechSynthesis
 * reads that path and asks the speech server to write t_greeting.wav under a per-downtownNum
 * folder. copyLocalToS3 uploads that file and returns it as Base64, and greetingApply copies the
 * uploaded key to greeting.wav in the same bucket. Each S3 method builds its own client with
 * instance-profile credentials, and local target paths pass isWithinBase before any file is read
 * or written.
 */
package com.ixrario.cinnamon.core.api.custom.call.service.impl;

import com.amazonaws.AmazonServiceException;
import com.ixrario.cinnamon.core.api.custom.call.service.CustomCallService;
import com.ixrario.cinnamon.share.mapper.custom.CustomCallMapper;
import com.ixrario.cinnamon.share.vo.custom.CustomCallCommonResponse;
import com.ixrario.cinnamon.share.vo.custom.CustomCallDetailResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallListRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallSpeechSynthesisData;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsOnedayRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import tordevik.Pttsnet;

import software.amazon.awssdk.auth.credentials.InstanceProfileCredentialsProvider;
import software.amazon.awssdk.core.ResponseBytes;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.sync.RequestBody;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.S3ClientBuilder;
import software.amazon.awssdk.services.s3.model.CopyObjectRequest;
import software.amazon.awssdk.services.s3.model.GetObjectRequest;
import software.amazon.awssdk.services.s3.model.GetObjectResponse;
import software.amazon.awssdk.services.s3.model.PutObjectRequest;
import software.amazon.awssdk.services.s3.model.S3Exception;

@Service
public class CustomCallServiceImpl implements CustomCallService {
    private static final Logger log = LoggerFactory.getLogger(CustomCallServiceImpl.class);

    /**
     * Host and port are handed unchanged to the speech engine call.
     */
    @Value("${tts.server}")
    private String ttsServer;
    @Value("${tts.port}")
    private String ttsPort;
    /**
     * S3 prefixes are joined to names by plain concatenation, so a prefix needs its own trailing
     * separator for keys to nest.
     */
    @Value("${s3-client.bucket}")
    private String s3Bucket;
    @Value("${s3-client.bgm-path}")
    private String s3BgmPath;
    @Value("${s3-client.greeting-path}")
    private String s3GreetingPath;
    /**
     * Local directories are also concatenated directly; without a trailing separator isWithinBase
     * rejects every name, e.g. base /data/bgm plus a.wav gives /data/bgma.wav, which is not inside
     * /data/bgm.
     */
    @Value("${local-data.bgm-path}")
    private String localDataBgmPath;
    @Value("${local-data.greeting-path}")
    private String localDataGreetingPath;

    @Autowired
    private CustomCallMapper customCallMapper;

    /**
     * The list and statistics methods add no logic; their results are exactly what the mapper
     * returns.
     */
    @Override
    public List<CustomCallResult> listCustomCall(CustomCallListRequest customCallListRequest) {
        return customCallMapper.listCustomCall(customCallListRequest);
    }

    @Override
    public List<CustomCallDetailResult> listCustomCallDetail(String callId) {
        return customCallMapper.listCustomCallDetail(callId);
    }

    @Override
    public int customCallStatisticsCallCnt(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest) {
        return customCallMapper.customCallStatisticsCallCnt(customCallStatisticsOnedayRequest);
    }

    @Override
    public List<CustomCallStatisticsResult> listCustomCallStatisticsOneday(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest) {
        return customCallMapper.listCustomCallStatisticsOneday(customCallStatisticsOnedayRequest);
    }

    @Override
    public List<CustomCallStatisticsStoreResult> listCustomCallStatisticsStore(CustomCallStatisticsStoreRequest customCallStatisticsStoreRequest) {
        return customCallMapper.listCustomCallStatisticsStore(customCallStatisticsStoreRequest);
    }

    /**
     * Pure string join with no bucket lookup, e.g. prefix bgm/ and a.wav give bgm/a.wav.
     */
    @Override
    public String s3BgmFileInfo(String fileName) {
    	String s3BgmFilePathName = s3BgmPath +fileName;
    	return s3BgmFilePathName;
    }
    @Override
    public void copyS3ToLocal(CustomCallSpeechSynthesisData customCallSpeechSynthesisData, String filePathName) {
		log.info("copyS3ToLocal init !!!!!"); 

    	S3Client s3 = S3Client.builder().region(Region.AP_NORTHEAST_2).credentialsProvider(InstanceProfileCredentialsProvider.create()).build();
    	
    	// On a failed download the local fields are left as they were, so a later speechSynthesis
    	// uses whatever the data object already held.
    	if(downloadFileFromS3(filePathName, customCallSpeechSynthesisData.getFileName(), s3)) {
        	customCallSpeechSynthesisData.setLocalBgmFilePath(localDataBgmPath);
        	customCallSpeechSynthesisData.setLocalBgmFileName(customCallSpeechSynthesisData.getFileName());
    	}
    }
    @Override
    public Boolean speechSynthesis(CustomCallSpeechSynthesisData customCallSpeechSynthesisData) {
    	log.info("speechSynthesis init !!!!!");
    	
        // Starts at -1 so an IOException from the engine leaves a non-zero value and the method
        // returns false.
        int result = -1;
        
        String hostIP 	= ttsServer;
        String hostPort = ttsPort;
        int connection_timeout = 60;
        int read_timeout  = 60;
        String talkText = customCallSpeechSynthesisData.getTalkText();
        // The output always goes to t_greeting.wav in a folder named by downtownNum, replacing any
        // earlier temporary greeting for that number.
        String greetingFilePathName = localDataGreetingPath + customCallSpeechSynthesisData.getDowntownNum() + "/t_greeting.wav";
        String pHighlight = null;
        String pLipsync = null;
        int	nLanguage 	= 0;
        int	nSpeakerid 	= customCallSpeechSynthesisData.getVoiceName();
        // Fixed engine settings; only the text, speaker id and speed come from the request.
        int	sformat = 289;
        int	pitch 	= 100;
        int	speed 	= customCallSpeechSynthesisData.getSpeed();
        int	volume 	= 100;
        int	nFlag		= 0;
        int	content_type	= 0;
        int	charset	= 1;
        int vc_type	= -1;        
        String localBgmFilePathName = customCallSpeechSynthesisData.getLocalBgmFilePath() + customCallSpeechSynthesisData.getLocalBgmFileName();
        int audio_offset = 2;

		log.info("greetingFilePathName : " + greetingFilePathName);
		log.info("localBgmFilePathName : " + localBgmFilePathName);

		// Blocks downtownNum values that escape the base after normalizing, e.g. base /g/ with
		// ../x gives /g/../x/t_greeting.wav, which normalizes to /x/t_greeting.wav and is refused.
		if (!isWithinBase(localDataGreetingPath, greetingFilePathName)) {
			log.error("invalid greeting file path : " + greetingFilePathName);
			return false;
		}

		// The folder is created before the call so the engine has a directory to write the file
		// into.
		File Folder = new File(localDataGreetingPath + customCallSpeechSynthesisData.getDowntownNum());

		if( !Folder.exists() ) {
			try{
				Folder.mkdirs();
			}
			catch(Exception e){
				log.debug("error_mkdir");
			    e.getStackTrace();
			}    
		}
    	// The output location is recorded on the data object before synthesis, so it is set even
    	// when synthesis fails.
    	customCallSpeechSynthesisData.setLocalGreetingFilePath(localDataGreetingPath + customCallSpeechSynthesisData.getDowntownNum() + "/");
    	customCallSpeechSynthesisData.setLocalGreetingFileName("t_greeting.wav");

		try {
			result = new Pttsnet().PTTSNET_FILE_A_EX(hostIP, hostPort, connection_timeout, read_timeout, talkText, greetingFilePathName, pHighlight, pLipsync,  nLanguage,  nSpeakerid, sformat, pitch, speed, volume, nFlag, content_type, charset, vc_type,localBgmFilePathName, audio_offset);
		} catch (IOException ex) {
			ex.printStackTrace();

		}
        
        // The engine signals success with 0; any other code, including the initial -1, yields
        // false.
        return (result == 0) ? true : false;
    }
    @Override
    public String copyLocalToS3(CustomCallSpeechSynthesisData customCallSpeechSynthesisData) {
		log.info("copyLocalToS3 init !!!!!");
		String greetingFile = "";

    	S3Client s3 = S3Client.builder().region(Region.AP_NORTHEAST_2).credentialsProvider(InstanceProfileCredentialsProvider.create()).build();
    	// This must match the path speechSynthesis writes, since both build it from the same base
    	// and downtownNum.
    	String greetingFilePathName = localDataGreetingPath + customCallSpeechSynthesisData.getDowntownNum() + "/t_greeting.wav";
        if (!isWithinBase(localDataGreetingPath, greetingFilePathName)) {
        	log.error("invalid greeting file path : " + greetingFilePathName);
        	return greetingFile;
        }
        try
    	{
			log.info("greetingFilePathName : " + greetingFilePathName);
			log.info("s3GreetingPathName : " + s3GreetingPath +customCallSpeechSynthesisData.getDowntownNum() + "/t_greeting.wav");
			File file = new File(greetingFilePathName);
			// The stream is closed by try-with-resources once the upload returns; the content
			// length comes from the file size on disk.
			try (InputStream inputStream = new FileInputStream(file)) {
			RequestBody requestBody = RequestBody.fromInputStream(inputStream, file.length());

			PutObjectRequest putObjectRequest = PutObjectRequest.builder().bucket(s3Bucket).key(s3GreetingPath +customCallSpeechSynthesisData.getDowntownNum() + "/t_greeting.wav").build();
			s3.putObject(putObjectRequest, requestBody);
			}
			// Encoding runs only after the upload call returns, so a failed upload leaves the
			// result empty.
			greetingFile = Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
    	}
    	catch (IOException ex) {
    		ex.printStackTrace();
    	} catch (S3Exception ex) {
        	ex.printStackTrace();
    	}
        
		return  greetingFile;
    }
    @Override
	public CustomCallCommonResponse greetingApply(String downtownNum) {
		CustomCallCommonResponse result = new CustomCallCommonResponse();
		try {
		 	S3Client s3 = S3Client.builder().region(Region.AP_NORTHEAST_2).credentialsProvider(InstanceProfileCredentialsProvider.create()).build();
			log.info("keyName : " + s3GreetingPath + downtownNum + "/t_greeting.wav");
			String keyName = s3GreetingPath + downtownNum + "/t_greeting.wav";
			String destinationKeyName = s3GreetingPath + downtownNum + "/greeting.wav";
			// Copy the object into a new object in the same bucket.
			CopyObjectRequest copyObjectRequest = CopyObjectRequest.builder()
					.sourceBucket(s3Bucket)
					.sourceKey(keyName)
					.destinationBucket(s3Bucket)
					.destinationKey(destinationKeyName)
					.build();
			s3.copyObject(copyObjectRequest);
			// Success is set only after copyObject returns; a caught failure sets 500 with a
			// message naming the exception type.
			result.setResultCode(200);
			result.setResultMessage("Success");

		} catch (AmazonServiceException ex) {
			result.setResultCode(500);
			result.setResultMessage("AmazonServiceException : greeting file creating fail");
			ex.printStackTrace();
		} catch (SdkClientException ex) {
			result.setResultCode(500);
			result.setResultMessage("SdkClientException : greeting file creating fail");
			ex.printStackTrace();

		}
		return result;
	}
    
    /**
     * Both paths are made absolute against the working directory and normalized, then compared by
     * whole name elements. The target must lie strictly inside base: the base itself returns
     * false, and so does a string the platform cannot parse as a path.
     */
    private static boolean isWithinBase(String base, String pathName) {
    	try {
    		Path basePath = Paths.get(base).toAbsolutePath().normalize();
    		Path target = Paths.get(pathName).toAbsolutePath().normalize();
    		return target.startsWith(basePath) && !target.equals(basePath);
    	} catch (InvalidPathException e) {
    		return false;
    	}
    }

    /**
     * A null or escaping file name returns false before any S3 request is made.
     */
    private Boolean downloadFileFromS3(String keyName, String fileName, S3Client s3) {
    	Boolean result = false;
    	if (fileName == null || !isWithinBase(localDataBgmPath, localDataBgmPath + fileName)) {
    		log.error("invalid bgm file name : " + fileName);
    		return result;
    	}
    	try {

	    	log.debug("Downloading " + keyName + " from " + s3Bucket + "S3 bucket ...");
	    	
	    	GetObjectRequest objectRequest = GetObjectRequest
	    		.builder()
	    		.key(keyName)
	    		.bucket(s3Bucket)
	    		.build();
	
	    	// The whole object is held in memory before anything is written to disk.
	    	ResponseBytes<GetObjectResponse> objectBytes = s3.getObjectAsBytes(objectRequest);
	    	byte[] data = objectBytes.asByteArray();
			// The directory is created on first use so the write below has somewhere to go.
			File Folder = new File(localDataBgmPath);

			if( !Folder.exists() ) {
				try{
					Folder.mkdirs();
				}
				catch(Exception e){
					log.debug("error_mkdir");
				    e.getStackTrace();
				}    
			}
	    	File myFile = new File(localDataBgmPath + fileName);	    
	    	// FileOutputStream truncates any existing file of the same name, so a repeat download
	    	// overwrites it.
	    	OutputStream os = new FileOutputStream(myFile);
	    	os.write(data);
	    	log.debug("Successfully obtained " + keyName + " from an S3 object");
	    	os.close();
	    	
	    	result = true;
    	
    	}catch(IOException ex) {
    		result = false;
    		log.error(ex.getMessage());
    	}catch(S3Exception e) {
    		result = false;
    		log.error(e.awsErrorDetails().errorMessage());
    	}
    	
    	return result;
    }
}
