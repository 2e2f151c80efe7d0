/*
 * Scans a project's files, groups them by lower-cased extension and derives per-extension size and
 * line statistics. getVirtualFiles(Project) gathers the base directory's children and each module
 * file's parent directory, then passes them to the recursive getVirtualFiles(VirtualFile[]), which
 * walks into every entry that has children and files leaf files under their extension.
 * processVirtualFiles reads each grouped file once through getLOCBean, which sorts every line into
 * blank, comment or code, and folds the results into one overview row per extension. All methods
 * are static and share no state.
 */
package com.syderia.idea.plugin.statictic;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.syderia.idea.plugin.statictic.swing.overview.StatisticBeanValues;
import com.syderia.idea.plugin.statictic.swing.overview.StatisticRowBeanOverview;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StatisticUtils {
	
	
	private static final String COMMENT_MULTI_LINE_END = "*/";
	private static final String COMMENT_MULTI_LINE_START = "/*";
	private static final String COMMENT_SINGLE_LINE = "//";
	
	private StatisticUtils(){
    	//kann nicht instantiiert werden
    }
    
    /**
     * Builds one row per map entry. Min trackers start at the largest value and max trackers at
     * the smallest, so the first file sets both; files of 100 and 300 bytes give total 400, min
     * 100, max 300, average 200. Averages use integer division and round down, so 10 lines over 3
     * files gives 3.
     */
    public static Set<StatisticRowBeanOverview> processVirtualFiles(Map<String,Set<VirtualFile>> m) {
    	Set<StatisticRowBeanOverview> result = new HashSet<>();
    	
    	for(Map.Entry<String, Set<VirtualFile>> entry:m.entrySet()) {
    		String extension = entry.getKey();
    		Set<VirtualFile> virtualFiles = entry.getValue();
    		long minSize = Long.MAX_VALUE;
    		int minLineCount = Integer.MAX_VALUE;
    		
    		long totalSize = 0;
    		int totalLineCount = 0;
    		
    		long maxSize = Long.MIN_VALUE;
    		int maxLineCount = Integer.MIN_VALUE;
    		
    		Map<VirtualFile, LOCBean> files = new HashMap<>();
    		
    		for(VirtualFile file:virtualFiles){
    			LOCBean bean = getLOCBean(file);
    			int count = bean.getTotal();
    			
    			minSize = Math.min(minSize, file.getLength());
    			minLineCount = Math.min(minLineCount, count);
    			
    			totalSize += file.getLength();
    			totalLineCount += count;
    			  			
    			maxSize = Math.max(maxSize, file.getLength());
    			maxLineCount = Math.max(maxLineCount, count);
    			
    			files.put(file, bean);
    		}
    		
    		// Sets built by getVirtualFiles are never empty, because a set is created there only
    		// when a file is added, so the divisor is at least one for that input.
    		StatisticBeanValues<Long> size = new StatisticBeanValues<Long>(totalSize, minSize, maxSize, (totalSize/virtualFiles.size()));
    		StatisticBeanValues<Integer> count = new StatisticBeanValues<Integer>(totalLineCount, minLineCount, maxLineCount, (totalLineCount/virtualFiles.size()));
    		
    		result.add(new StatisticRowBeanOverview(files, extension, virtualFiles.size(), size, count));
    	}
    	
    	return result;
    }
    
    /**
     * Returns an empty map when the project has no base directory. Collecting both sources in one
     * set means a module directory that is also a direct child of the base directory is scanned
     * once.
     */
    public static Map<String,Set<VirtualFile>> getVirtualFiles(Project p) {
    	
    	Map<String,Set<VirtualFile>> result = new HashMap<>();
    	
    	VirtualFile baseDir = p.getBaseDir();
    	
    	if (baseDir != null) {
    		
    		VirtualFile[] children = baseDir.getChildren();
    		
    		// add the children of the base dir
    		Set<VirtualFile> filesTobeMerged = new HashSet<VirtualFile>(Arrays.asList(children));
    		
    		// add module dirs
    		Set<VirtualFile> modulesFilesTobeMerged = new HashSet<VirtualFile>();
    		Module[] modules = ModuleManager.getInstance(p).getModules();
    		
    		for (Module m:modules){
    			VirtualFile moduleFile = m.getModuleFile();
    			if(moduleFile != null){
    				// add the dir that contains the imls
    				modulesFilesTobeMerged.add(moduleFile.getParent());
    			}
    		}
    		
    		Set<VirtualFile> allFilesTobeMerged = new HashSet<>();
    		allFilesTobeMerged.addAll(filesTobeMerged);
    		allFilesTobeMerged.addAll(modulesFilesTobeMerged);
    		
    		result.putAll(getVirtualFiles(allFilesTobeMerged.toArray(new VirtualFile[allFilesTobeMerged.size()])));
    	}
    	
    	return result;
    }
    
    /**
     * Recurses into any entry with a non-empty children array and merges the child map, extending
     * an existing extension's set or adopting the child's set. Entries without children are kept
     * only if they are not directories and have a non-blank extension, so empty directories and
     * files without an extension are dropped.
     */
    public static Map<String,Set<VirtualFile>> getVirtualFiles(VirtualFile[] vfs){
    	
    	Map<String,Set<VirtualFile>> result = new HashMap<>();
    	
    	for (VirtualFile vf:vfs){
    		
    		if (vf.getChildren() != null && vf.getChildren().length != 0){

    			Map<String,Set<VirtualFile>> mapNew = getVirtualFiles(vf.getChildren());
    			for (Map.Entry<String, Set<VirtualFile>> entryNew:mapNew.entrySet()){
    				if (result.containsKey(entryNew.getKey())){
    					result.get(entryNew.getKey()).addAll(entryNew.getValue());
    				}else{
    					result.put(entryNew.getKey(), entryNew.getValue());
    				}
    			}
			}else{
				if (!vf.isDirectory()){
					String extension = vf.getExtension();
					
					if (extension != null && extension.trim().length() > 0){
						// Lower-casing puts Main.JAVA and util.java under the same key, java.
						extension = extension.toLowerCase();
						if (!result.containsKey(extension)){
							result.put(extension,  new HashSet<VirtualFile>());
						}
						
						Set<VirtualFile> s = result.get(extension);
						s.add(vf);
					}
				}
			}
    		
    	}
    	
    	return result;
    }
    
    private static int getLineCount(VirtualFile file){
    	int lineCouint = 0;
    	try {
			lineCouint = getLineCount(file.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	return lineCouint;
    }
    
    /**
     * If the stream cannot be opened, the all-zero bean is returned; read errors inside the
     * counting method keep the lines counted so far.
     */
    private static LOCBean getLOCBean(VirtualFile file){
    	LOCBean bean = new LOCBean(0, 0, 0, 0);
    	try (InputStream stream = file.getInputStream()) {
			bean = getLOCBean(stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	return bean;
    }
    
    private static int getLineCount(InputStream stream){
    	int lineCount = 0;
    	
    	try{
    		BufferedInputStream inputStream = new BufferedInputStream(stream);
    	
	    	LineNumberReader streamReader = new LineNumberReader(new InputStreamReader(inputStream));
	    	
	    	while(streamReader.ready()){
				streamReader.readLine();
				lineCount++;
			}
    	} catch (IOException e) {
			e.printStackTrace();
		}

    	return lineCount;
    	}
    
    private static LOCBean getLOCBean(InputStream stream){
    	
    	boolean isInComment = false;
    	
    	Integer total = 0;
    	Integer blank = 0;
    	Integer comment = 0;
    	Integer code = 0;
    	
    	try{
    		BufferedInputStream inputStream = new BufferedInputStream(stream);
    		
    		LineNumberReader streamReader = new LineNumberReader(new InputStreamReader(inputStream));
	    	
	    	//process
	    	String line;
	    	while((line = streamReader.readLine()) != null){
	    		
				
				if (line == null){
					continue;
				}
				
				total++;
				
				line = line.trim();
				
				if (line.length() == 0){
					blank++;
				}else{
					
					if (line.startsWith(COMMENT_SINGLE_LINE)){
						// comments
						comment++;
					}else if (isInComment) {
						// still comment
						comment++;
						
						// check for the end of the comment
						if (line.contains(COMMENT_MULTI_LINE_END)){
							isInComment = false;
						}
					}else if(line.startsWith(COMMENT_MULTI_LINE_START)){
						// start of a new comment
						
						comment++;
						
						if (!line.contains(COMMENT_MULTI_LINE_END)){
							isInComment = true;
						}
					} else{
						// primitive code processor: everything that doesn't fit the above is code
						code++;
					}
				}
			}
    	} catch (IOException e) {
			e.printStackTrace();
		}

    	return new LOCBean(total, blank, comment, code);
    	}
}
