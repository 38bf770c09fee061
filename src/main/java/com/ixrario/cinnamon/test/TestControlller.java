/*
 * Reads a UTF-8 text file into a list of lines, and writes a list of result maps to a
 * tab-separated file beside it. Both methods use a fixed directory and the same base file name:
 * with input "a", the methods read "a.txt" and write "a_result.txt". They print errors instead of
 * throwing them.
 */
package com.ixrario.cinnamon.test;

import com.ixrario.cinnamon.core.call.service.CallService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

@Controller
public class TestControlller {

    private static final String authKey = "AUTH_KEY_PLACEHOLDER";

    @Autowired
    private CallService callService;

    // 읽어온 데이터를 리스트에 담음
    public List<String> inputData(String filename){
        List<String> tList = new ArrayList<String>();
        // With filename "a" this becomes "C:/attach/test/a.txt".
        final String filePath = "C:/attach/test/".concat(filename).concat(".txt");
        try {
            File file = new File(filePath);
            // try-with-resources closes the reader even when reading fails partway.
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(file),"utf-8"))) {
            String line = "";

            while((line = bufReader.readLine()) != null){
                tList.add(line);
            }
            }
        } catch (Exception e) {
            // Any failure, such as a missing file, is only printed, so the caller gets the lines
            // read so far, possibly an empty list.
            e.printStackTrace();
        }

        return tList;
    }


    public void outputData(String inputFilename, List<Map> rList) {
        BufferedOutputStream bs = null;
        try {
            // FileOutputStream replaces any existing result file.
            bs = new BufferedOutputStream(new FileOutputStream("C:/attach/test/".concat(inputFilename).concat("_result.txt")));
            StringBuffer sb = new StringBuffer();
            for(Map rMap : rList){

                sb = new StringBuffer();

                // A missing key throws NullPointerException, which the catch below prints; rows
                // already written are still flushed when the stream is closed.
                sb.append(rMap.get("input").toString()).append("\t");

                sb.append(rMap.get("status").toString()).append("\t");

                sb.append(rMap.get("result").toString()).append("\t");

                // Each row ends "input\tstatus\tresult\t", encoded with the platform default
                // charset.
                bs.write(sb.toString().getBytes());
                bs.write(System.lineSeparator().getBytes());
            }

            bs.flush();

        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (bs != null) {
                // close flushes whatever is still buffered.
                try{bs.close();}catch(IOException e){e.printStackTrace();}
            }
        }
    }
    
}
