/*
 * Serves the address dictionary word lists that informal address parsing reads, one method per
 * list kind, each passing straight through to InformalAddressCacheMapper. Each method has its own
 * named Spring cache, so the mapper runs only on a cache miss. Later calls made through the Spring
 * proxy get the stored list back. Calls made from inside this bean skip the proxy and its cache.
 */
package com.ixrario.cinnamon.core.api.informal.address.service.impl;

import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressCacheService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressCacheMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

/**
 * 주소 사전 목록 캐시 서비스: 목록은 시작 후 처음 읽을 때 DB에서 가져와 메모리에 둔다.
 */
@Service
public class InformalAddressCacheServiceImpl implements InformalAddressCacheService {

	/**
	 * The only data source for this bean; no method changes or filters what the mapper returns.
	 */
	@Autowired
	private InformalAddressCacheMapper informalAddressCacheMapper;

	@Override
	@Cacheable("addressSido")
	public List<String> listSido() {
		return informalAddressCacheMapper.listSido();
	}

	@Override
	@Cacheable("addressSigun")
	public List<String> listSigun() {
		return informalAddressCacheMapper.listSigun();
	}

	@Override
	@Cacheable("addressGu")
	public List<String> listGuList() {
		return informalAddressCacheMapper.listGuList();
	}

	@Override
	@Cacheable("addressYpmyun")
	public List<String> listYpmyun() {
		return informalAddressCacheMapper.listYpmyun();
	}

	@Override
	@Cacheable("addressRi")
	public List<String> listRi() {
		return informalAddressCacheMapper.listRi();
	}

	@Override
	@Cacheable("addressRaw")
	public List<String> listRaw() {
		return informalAddressCacheMapper.listRaw();
	}

	@Override
	@Cacheable("addressStartSejong")
	public List<String> listStartSejong() {
		return informalAddressCacheMapper.listStartSejong();
	}

	@Override
	@Cacheable("addressBuildType")
	public List<String> listBuildType() {
		return informalAddressCacheMapper.listBuildType();
	}

	/**
	 * The cache key comes from the buildType argument, so each distinct building type gets its own
	 * cached list in the addressBuildGroup cache.
	 */
	@Override
	@Cacheable("addressBuildGroup")
	public List<String> listBuildGroup(String buildType) {
		return informalAddressCacheMapper.listBuildGroup(buildType);
	}

	@Override
	@Cacheable("addressSigunSearch")
	public List<String> listSigunSearch() {
		return informalAddressCacheMapper.listSigunSearch();
	}

	@Override
	@Cacheable("addressGuSearch")
	public List<String> listGuSearch() {
		return informalAddressCacheMapper.listGuSearch();
	}
}
